/*
 * Returns x_2.d() for the receiver, or t.f(this) when that is null.
 */
package app.reflect

import java.lang.reflect.Type
import p7.m_2
import p7.t
import s7.x_2

public fun m_2.javaType(): Type =
	(this as x_2).d() ?: t.f(this)
