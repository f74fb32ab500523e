// Stand-in for a minified Kotlin reflection (builtins) class (off the job path).
package T2;

public class M_2 {
    public static M_2 b1(Q2.e_2 owner, p3.f_2 name, int kind, Q2.N_2 source) {
        return new M_2();
    }

    public void d1(Object extensionReceiver, w_2 dispatchReceiver, Object contextReceivers, Object typeParameters, Object valueParameters, Object returnType, int modality, Q2.o_2 visibility) {
    }
}
