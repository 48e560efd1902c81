/*
 * Generates the starting coins for a burst and publishes them through two Compose states. create
 * copies the captured parameters onto a new continuation, and invoke runs that copy. invokeSuspend
 * never suspends: it builds coinCount beans, stores the list in coinsState, then sets doneState to
 * true.
 */
package app.coins2;

import androidx.compose.runtime.MutableState;
import app.ui.compose.ComposeInterop;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.ArrayList;
import java.util.Random;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class CoinBurstCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long center;
    public final long endPoint;
    public final int size;
    public final int maxSize;
    public final int coinCount;
    public final MutableState coinsState;
    public final MutableState doneState;

    public CoinBurstCoroutine(
            long center,
            long endPoint,
            int size,
            int maxSize,
            int coinCount,
            MutableState coinsState,
            MutableState doneState,
            Continuation completion
    ) {
        super(2, completion);
        this.center = center;
        this.endPoint = endPoint;
        this.size = size;
        this.maxSize = maxSize;
        this.coinCount = coinCount;
        this.coinsState = coinsState;
        this.doneState = doneState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        MutableState doneState = this.doneState;
        int maxSize = this.maxSize;
        int coinCount = this.coinCount;
        return new CoinBurstCoroutine(center, endPoint, size, maxSize, coinCount, coinsState, doneState, completion);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((CoinBurstCoroutine) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before any state is written.
        ResultKt.throwOnFailure(result);
        ArrayList coins = new ArrayList();
        Random random = new Random();

        // Coins are spread over the four quadrants in turn, starting on a circle around the center
        for (int i = 0; i < coinCount; i++) {
            int size = this.size;
            float sizeF = (float) size;
            // nextInt needs a positive bound, so maxSize must exceed size by at least 2 or this
            // throws. Example: size 100 and maxSize 200 give 50 plus 0 to 49, a speed of 50 to 99.
            float speed = sizeF / 2.0F + (float) random.nextInt((maxSize - size) / 2);
            float initScale = 0.5F + random.nextFloat() * 0.5F;
            int[] range = CoinAngles.angleRanges[i % 4];
            // Converted to radians; coin 0 uses {0, 90} and gets 0 to 89 degrees.
            float angle = (float) Math.toRadians((double) range[0] + random.nextInt(range[1]));
            long center = this.center;
            float centerX = ComposeInterop.offsetX(center);
            double radians = angle;
            // The start lies on a circle of radius size/2 around the centre and is then made
            // relative to endPoint. Example: size 100, angle 0, centre (300, 400) and endPoint
            // (50, 60) give a start of (300, 340).
            float x = (float) Math.cos(radians) * sizeF / 2.0F + centerX;
            long endPoint = this.endPoint;
            float startX = x - ComposeInterop.offsetX(endPoint);
            float centerY = ComposeInterop.offsetY(center);
            float startY = (float) Math.sin(radians) * sizeF / 2.0F + centerY - ComposeInterop.offsetY(endPoint);
            coins.add(new CoinBean(center, startX, startY, angle, initScale, speed));
        }

        // Coins are published before the done flag. With a coinCount of zero or less the list is
        // empty, but done still turns true.
        coinsState.setValue(coins);
        Boolean done = Boolean.TRUE;
        doneState.setValue(done);
        return Unit.INSTANCE;
    }
}
