package app.reflect

import p7.g_2
import s7.i0_2
import s7.j_2
import w8.e_2

/**
 * Returns a [g_2] describing this lambda, or null if its class carries no function metadata.
 */
public fun <R> y6.c_2<R>.reflect(): g_2<R>? {
	val metadata = javaClass.getAnnotation(Metadata::class.java) ?: return null
	// An empty data1 array is treated like a missing annotation and returns null.
	val data1 = metadata.data1.takeIf(Array<String>::isNotEmpty) ?: return null
	val (nameResolver, proto) = w8.g_2.j(data1, metadata.data2)
	
	// Deserialize the lambda's own metadata into a function descriptor
	val descriptor = i0_2.g(javaClass, proto, nameResolver, u8.g_2(proto.d0()), e_2(metadata.metadataVersion, (metadata.extraInt and 8) != 0), LoadFunctionRef.loader)
	
	// Unchecked cast; R is not verified against the descriptor.
	return j_2(s7.b.e, descriptor) as g_2<R>
}
