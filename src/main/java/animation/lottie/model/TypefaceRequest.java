/*
 * Names a font by family, style and asset path; the typeface field stays null until something
 * assigns the loaded Typeface.
 */
package animation.lottie.model;

import android.graphics.Typeface;

public final class TypefaceRequest {
    public final String assetPath;
    public final String familyName;
    public Typeface typeface;
    public final String styleName;

    public TypefaceRequest(String familyName, String styleName, String assetPath) {
        this.familyName = familyName;
        this.styleName = styleName;
        this.assetPath = assetPath;
    }
}
