/*
 * A builder action that leaves the DescriptorBuilder it receives untouched.
 */
package app.serialization

import kotlin.Unit
import kotlin.jvm.functions.Function1

object EmptyBuilderAction : Function1<DescriptorBuilder, Unit> {
    override fun invoke(builder: DescriptorBuilder) {}
}
