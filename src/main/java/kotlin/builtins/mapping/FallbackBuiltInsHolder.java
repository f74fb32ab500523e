/*
 * Holds one process-wide BuiltIns instance. It is built in the static initializer with its own
 * lock-based storage manager and a filter that accepts all platform-dependent declarations.
 */
package kotlin.builtins.mapping;

import builtins.BuiltIns;
import builtins.PlatformDependentDeclarationFilter;

import storage.LockBasedStorageManager;

public final class FallbackBuiltInsHolder extends BuiltIns {
	public static final FallbackBuiltInsHolder INSTANCE;

	static {
		FallbackBuiltInsHolder holder = new FallbackBuiltInsHolder(new LockBasedStorageManager("FallbackBuiltIns"));
		// The module is created before INSTANCE is assigned, so anyone reading INSTANCE gets a
		// set-up object.
		holder.createBuiltInsModule(true);
		INSTANCE = holder;
	}

	public FallbackBuiltInsHolder(LockBasedStorageManager storageManager) {
		super(storageManager);
	}

	@Override
	public final PlatformDependentDeclarationFilter getPlatformDependentDeclarationFilter() {
		return PlatformDependentDeclarationFilter.All.INSTANCE;
	}
}
