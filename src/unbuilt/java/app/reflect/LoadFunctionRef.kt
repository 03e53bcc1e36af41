/*
 * Wraps the call p1.j(p2) as a two-argument FunctionReference. Its owner, name and signature
 * describe loadFunction on v_2.
 */
package app.reflect

import kotlin.jvm.internal.FunctionReference
import l9.v_2
import p7.f_2
import y7.x0_2

internal class LoadFunctionRef : FunctionReference(2), (v_2, s8.i_2) -> x0_2 {
	override fun invoke(p1: v_2, p2: s8.i_2): x0_2 = p1.j(p2)
	
	override fun getOwner(): f_2 = v_2::class
	
	override val name: String
		get() = "loadFunction"
	
	override fun getSignature(): String =
		"loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"
	
	companion object {
		/**
		 * One shared instance, which the lambda reflection code passes as its loader.
		 */
		val loader = LoadFunctionRef()
	}
}
