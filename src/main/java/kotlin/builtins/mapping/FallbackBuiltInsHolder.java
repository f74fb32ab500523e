package kotlin.builtins.mapping;

public final class FallbackBuiltInsHolder extends N2.i {
	public static final FallbackBuiltInsHolder INSTANCE;

	static {
		FallbackBuiltInsHolder holder = new FallbackBuiltInsHolder(new F3.l_2("FallbackBuiltIns"));
		holder.c(true);
		INSTANCE = holder;
	}

	public FallbackBuiltInsHolder(F3.l_2 storageManager) {
		super(storageManager);
	}

	@Override
	public final S2.d p() {
		return S2.a_2.c;
	}
}
