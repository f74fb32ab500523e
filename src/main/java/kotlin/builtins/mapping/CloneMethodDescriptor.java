package kotlin.builtins.mapping;

import Q2.N_2;
import Q2.O_2;

import T2.M_2;
import T2.w_2;

import java.util.List;

public final class CloneMethodDescriptor extends z3.h_2 {
	public static final p3.f_2 CLONE_NAME = p3.f_2.e("clone");

	public CloneMethodDescriptor(F3.o_2 storageManager, Q2.e_2 ownerDescriptor) {
		super(storageManager, ownerDescriptor);
	}

	/**
	 * Declares one function named "clone", owned by this.b, with the class's receiver and empty
	 * lists passed for the three list arguments.
	 */
	@Override
	public final List h() {
		N_2 source = O_2.a;
		p3.f_2 name = CLONE_NAME;
		Q2.e_2 classDescriptor = this.b;
		M_2 cloneFunction = M_2.b1(classDescriptor, name, 1, source);
		w_2 ownerReceiver = classDescriptor.K0();
		q2.r emptyList = q2.r.a;
		cloneFunction.d1(null, ownerReceiver, emptyList, emptyList, emptyList, w3.e_2.e(classDescriptor).e(), 3, Q2.o_2.c);
		return kotlin.collections.CollectionsKt.listOf(cloneFunction);
	}
}
