package kotlin.builtins.mapping;

/**
 * Value type of three class ids. Equality and hashing use all three fields.
 */
public final class PlatformMutabilityMapping {
	public final p3.b_2 javaClass;
	public final p3.b_2 kotlinReadOnly;
	public final p3.b_2 kotlinMutable;

	public PlatformMutabilityMapping(p3.b_2 javaClass, p3.b_2 kotlinReadOnly, p3.b_2 kotlinMutable) {
		this.javaClass = javaClass;
		this.kotlinReadOnly = kotlinReadOnly;
		this.kotlinMutable = kotlinMutable;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof PlatformMutabilityMapping)) {
			return false;
		}
		PlatformMutabilityMapping mapping = (PlatformMutabilityMapping) other;
		p3.b_2 javaClass = mapping.javaClass;
		if (!C2.j_2.a(this.javaClass, javaClass)) {
			return false;
		}
		if (!C2.j_2.a(this.kotlinReadOnly, mapping.kotlinReadOnly)) {
			return false;
		}
		if (!C2.j_2.a(this.kotlinMutable, mapping.kotlinMutable)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// The hash is (java*31 + readOnly)*31 + mutable; for field hashes 1, 2 and 3 it gives
		// 1026.
		return this.kotlinMutable.hashCode() + ((this.kotlinReadOnly.hashCode() + (this.javaClass.hashCode() * 31)) * 31);
	}

	@Override
	public final String toString() {
		return "PlatformMutabilityMapping(javaClass=" + this.javaClass + ", kotlinReadOnly=" + this.kotlinReadOnly + ", kotlinMutable=" + this.kotlinMutable + ")";
	}
}
