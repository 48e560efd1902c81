/*
 * A composable function object that, unless Compose can skip it, builds three particle parties and
 * hands them to ListComposables.ParticleList over the full available size. Every party gets a
 * duration and a start and end size drawn at random from the shared default Random. Because a
 * recomposition that is not skipped draws again, each one can produce new timing and sizes.
 */
package app.jigsaw.detail;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.particles.Party;
import app.particles.SizeRange;
import effects.ListComposables;
import kotlin.random.Random;
import random.RandomDefault;
import ranges.IndicesRange;
import timing.Duration;
import timing.DurationBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

/** Composable content showing three particle parties with randomized timing and sizes. */
public final class PulseBarsContent implements Function2 {
    /**
     * Holds no state, so a single shared instance serves every call.
     */
    public static final PulseBarsContent INSTANCE = new PulseBarsContent();

    public final void invoke(Composer composer, int i) {
        // The low two bits of the flags are Compose's change bits; when they equal 2 and the
        // composer is skipping, nothing changed, so the group is skipped.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            Modifier fillElement = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            Party[] parties = new Party[3];
            // IntRange is inclusive, so the first party lasts 40 to 60 ms.
            IntRange range = new IntRange(40, 60);
            Random defaultRandom = RandomDefault.INSTANCE;
            int durationMs = IndicesRange.random(range, defaultRandom);
            // A whole-number draw is scaled down to a size fraction; for example 27 becomes 0.27f,
            // so the first party grows from 0.20–0.35 to 0.60–0.70.
            float startSize = IndicesRange.random(new IntRange(20, 35), defaultRandom) / 100.0f;
            float endSize = IndicesRange.random(new IntRange(60, 70), defaultRandom) / 100.0f;
            // Each party gets its own list holding the same four colour ints.
            List colors = kotlin.collections.CollectionsKt.listOf(new Integer[]{16572810, 16740973, 16003181, 11832815});
            Duration duration = new DurationBuilder(TimeUnit.MILLISECONDS).of(durationMs);
            SizeRange sizeRange = new SizeRange(startSize, endSize);
            Party firstParty = new Party(30.0f, colors, sizeRange, duration);
            // The second party lasts 80 to 90 ms and shrinks from 0.45–0.55 to 0.25–0.35, with
            // 55.0f as its first argument where the other two use 30.0f.
            int secondDurationMs = IndicesRange.random(new IntRange(80, 90), defaultRandom);
            float secondStartSize = IndicesRange.random(new IntRange(45, 55), defaultRandom) / 100.0f;
            float secondEndSize = IndicesRange.random(new IntRange(25, 35), defaultRandom) / 100.0f;
            List secondColors = kotlin.collections.CollectionsKt.listOf(new Integer[]{16572810, 16740973, 16003181, 11832815});
            Duration secondDuration = new DurationBuilder(TimeUnit.MILLISECONDS).of(secondDurationMs);
            SizeRange secondSizeRange = new SizeRange(secondStartSize, secondEndSize);
            Party secondParty = new Party(55.0f, secondColors, secondSizeRange, secondDuration);
            int thirdDurationMs = IndicesRange.random(new IntRange(40, 60), defaultRandom);
            // The third party lasts 40 to 60 ms and shrinks from 0.65–0.80 to 0.35–0.45.
            float thirdStartSize = IndicesRange.random(new IntRange(65, 80), defaultRandom) / 100.0f;
            float thirdEndSize = IndicesRange.random(new IntRange(35, 45), defaultRandom) / 100.0f;
            List thirdColors = kotlin.collections.CollectionsKt.listOf(new Integer[]{16572810, 16740973, 16003181, 11832815});
            Duration thirdDuration = new DurationBuilder(TimeUnit.MILLISECONDS).of(thirdDurationMs);
            SizeRange thirdSizeRange = new SizeRange(thirdStartSize, thirdEndSize);
            Party thirdParty = new Party(30.0f, thirdColors, thirdSizeRange, thirdDuration);
            parties[0] = firstParty;
            parties[1] = secondParty;
            parties[2] = thirdParty;
            // The list keeps the array order: first, second, third.
            ListComposables.ParticleList(fillElement, kotlin.collections.CollectionsKt.listOf(parties), composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object p1, Object p2) {
        // Bridge for Function2 that unboxes the flags int and returns Unit.
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
