/*
 * Maps a type to a d_2 value. A d_2 receiver is returned as it is. For an n_2 receiver, an upper
 * bound is chosen and the same function is applied to it recursively. Any other receiver throws
 * a0_2.
 */
package app.reflect

import p7.d_2
import p7.e_2
import p7.m_2
import p7.n_2
import s7.a0_2
import s7.x_2
import y7.f_2
import z6.r_2

public fun e_2.jvmErasure(): d_2<*> {
	if (this is d_2<*>) {
		return this
	}
	
	if (this !is n_2) {
		throw a0_2("Cannot calculate JVM erasure for type: $this")
	}
	
	// Prefer the first upper bound whose classifier is a class, not an interface or annotation
	var firstUpperBound = upperBounds.firstOrNull { upperBound ->
		val classDescriptor = (upperBound as x_2)
			.k()
			.J0()
			.n()
		
		classDescriptor is y7.e_2
				&& classDescriptor.g() != f_2.INTERFACE
				&& classDescriptor.g() != f_2.ANNOTATION_CLASS
	}
	
	// When no bound passes the test, r_2.S(upperBounds) supplies the candidate instead.
	if (firstUpperBound == null) {
		firstUpperBound = r_2.S(upperBounds)
	}
	
	// If no bound is found at all, the result is Any::class.
	return firstUpperBound?.jvmErasure() ?: Any::class
}


/**
 * Uses the classifier from b(), and throws a0_2 when b() is null.
 */
public fun m_2.jvmErasure(): d_2<*> {
	return b()?.jvmErasure() ?: throw a0_2("Cannot calculate JVM erasure for type: $this")
}
