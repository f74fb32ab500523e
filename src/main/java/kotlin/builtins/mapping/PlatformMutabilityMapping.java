/*
 * A value object that pairs a Java class key with its Kotlin read-only and mutable class keys. Two
 * mappings are equal only when all three keys match.
 */
package kotlin.builtins.mapping;

import kotlin.jvm.internal.Intrinsics;

import names.ClassKey;

public final class PlatformMutabilityMapping {
	public final ClassKey javaClass;
	public final ClassKey kotlinReadOnly;
	public final ClassKey kotlinMutable;

	public PlatformMutabilityMapping(ClassKey javaClass, ClassKey kotlinReadOnly, ClassKey kotlinMutable) {
		this.javaClass = javaClass;
		this.kotlinReadOnly = kotlinReadOnly;
		this.kotlinMutable = kotlinMutable;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		// Type check; instanceof also rejects null.
		if (!(other instanceof PlatformMutabilityMapping)) {
			return false;
		}
		PlatformMutabilityMapping mapping = (PlatformMutabilityMapping) other;
		if (!Intrinsics.areEqual(this.javaClass, mapping.javaClass)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.kotlinReadOnly, mapping.kotlinReadOnly)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.kotlinMutable, mapping.kotlinMutable)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Unlike equals, which compares fields null-safely, this calls hashCode on each field
		// directly, so all three must be non-null. Field hashes 1, 2 and 3 give (1*31 + 2)*31 + 3
		// = 1026.
		return this.kotlinMutable.hashCode() + ((this.kotlinReadOnly.hashCode() + (this.javaClass.hashCode() * 31)) * 31);
	}

	@Override
	public final String toString() {
		return "PlatformMutabilityMapping(javaClass=" + this.javaClass + ", kotlinReadOnly=" + this.kotlinReadOnly + ", kotlinMutable=" + this.kotlinMutable + ")";
	}
}
