/*
 * Parses the pivot part of a JSON object into a template whose fields may still hold unresolved
 * values, then resolves it later against concrete data. The constructor reads pivot_x, pivot_y and
 * rotation as optional fields, and toJson writes them back under the same keys. resolve builds a
 * ResolvedPivot through the companion readers, substituting constant 50.0 pivots for missing
 * coordinates.
 */
package app.model2

import app.error.JsonSerializable
import app.error.JsonTemplate
import app.error.ParsingEnvironment
import org.json.JSONObject
import parsing.Converters
import parsing.JsonHelper
import parsing.TypeHelpers
import parsing.Validators
import resolver.FieldResolver
import field.Field
import expression.Expression
import factory.ExpressionFactory

class PivotTemplate(env: ParsingEnvironment, json: JSONObject) : JsonSerializable, JsonTemplate {

    val pivotX: Field<PivotValueTemplate>
    val pivotY: Field<PivotValueTemplate>
    val rotation: Field<Expression<Double>>

    /**
     * The reads return non-null Field values, so all three properties are set once init finishes,
     * even when a key is absent.
     */
    init {
        val logger = env.logger()
        pivotX = JsonHelper.readOptionalField(
            json, "pivot_x", false, null, PivotValueTemplate.CREATOR, logger, env
        )
        pivotY = JsonHelper.readOptionalField(
            json, "pivot_y", false, null, PivotValueTemplate.CREATOR, logger, env
        )
        // rotation accepts a number and converts it to Double; Validators.DEFAULT is passed along
        // for the value.
        val rotationConverter = Converters.NUMBER_TO_DOUBLE
        rotation = JsonHelper.readOptionalFieldWithExpression(
            json, "rotation", false, null, rotationConverter, Validators.DEFAULT, logger, TypeHelpers.DOUBLE
        )
    }

    override fun toJson(): JSONObject {
        val obj = JSONObject()
        JsonHelper.writeField(obj, "pivot_x", pivotX)
        JsonHelper.writeField(obj, "pivot_y", pivotY)
        JsonHelper.writeExpression(obj, "rotation", rotation)
        return obj
    }

    /**
     * The result depends on rawData as well as on the stored fields, so the same template can
     * resolve differently for each data object.
     */
    override fun resolve(env: ParsingEnvironment, rawData: JSONObject): JsonSerializable {
        val pivotXValue = FieldResolver.readOptionalValue(
            pivotX, env, "pivot_x", rawData, pivotXReader
        ) as PivotValue? ?: defaultPivotX
        val pivotYValue = FieldResolver.readOptionalValue(
            pivotY, env, "pivot_y", rawData, pivotYReader
        ) as PivotValue? ?: defaultPivotY
        return ResolvedPivot(
            pivotXValue,
            pivotYValue,
            FieldResolver.readOptionalExpression(
                rotation, env, "rotation", rawData, rotationReader
            ) as Expression<Double>?
        )
    }

    companion object {
        /**
         * Both defaults wrap a constant 50.0, so an absent coordinate resolves to 50.0.
         */
        val defaultPivotX = DefaultPivot(ConstantPivotValue(ExpressionFactory.constant(50.0)))
        val defaultPivotY = DefaultPivot(ConstantPivotValue(ExpressionFactory.constant(50.0)))
        val pivotXReader = PivotReaders.PIVOT_X
        val pivotYReader = PivotReaders.PIVOT_Y
        val rotationReader = PivotReaders.ROTATION
        val entityTypeHelper = EntityType.ENTITY_TYPE
    }
}
