package app.particles

import app.emitter.DrivePair
import app.models.Shape
import app.models.Shapes
import app.models.Size
import com.facebook.appevents.pv8608c

/**
 * 簇/会话粒子发射器
 * @param angle 粒子发射角度
 * @param spread 粒子以+/-角度散开
 * @param speed 粒子发射初始速度
 * @param maxSpeed 粒子发射最大初始速度
 * @param damping 粒子阻尼
 * @param size 粒子尺寸
 * @param colors 粒子颜色
 * @param shapes 粒子形状
 * @param timeToLive 死亡周期
 * @param fadeOutEnabled 死亡周期后粒子是否消失
 * @param position 发射器位置
 * @param delay 发射器延迟发射
 * @param rotation 发射器转角
 * @param emitter 粒子发射
 */
data class Party(
    val angle: Int,
    val spread: Int,
    val speed: Float,
    val maxSpeed: Float,
    val damping: Float,
    val size: List<Size>,
    val colors: List<Int>,
    val shapes: List<Shape>,
    val timeToLive: Long,
    val fadeOutEnabled: Boolean,
    val position: Position,
    val delay: Int,
    val rotation: Wrapper,
    val emitter: DrivePair,
) {
    /**
     * Shortcut constructor that emits in every direction (spread 360 from angle 0) at speed 2 with
     * damping 0.9. Particles live 1000 and fade out, with no delay, default rotation, three sizes
     * and rect and circle shapes.
     */
    constructor(
        maxSpeed: Float,
        colors: List<Int>,
        position: Position,
        emitter: DrivePair,
    ) : this(
        angle = 0,
        spread = 360,
        speed = 2f,
        maxSpeed = maxSpeed,
        damping = 0.9f,
        size = listOf(Size.Large, Size.Small, Size.Square),
        colors = colors,
        shapes = listOf(Shapes.Rect, Shapes.Circle),
        timeToLive = 1000L,
        fadeOutEnabled = true,
        position = position,
        delay = 0,
        rotation = Wrapper(),
        emitter = emitter,
    )
}
