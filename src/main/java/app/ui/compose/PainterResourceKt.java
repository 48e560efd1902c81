/*
 * Wraps the library painterResource in two nested replace groups and returns its Painter.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

public abstract class PainterResourceKt {
	public static final Painter painterResource(int id, Composer composer, int changed) {
		composer.startReplaceGroup(1809460254);
		composer.startReplaceGroup(226375303);
		// changed & 14 keeps only the id's three-bit slot.
		Painter painter = PainterResources_androidKt.painterResource(id, composer, changed & 14);
		composer.endReplaceGroup();
		composer.endReplaceGroup();
		return painter;
	}
}
