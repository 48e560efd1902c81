package core.holder;

/**
 * A component key: a type qualified by a marker class (e.g. an Executor under app.marker.LoadMarker).
 * Two keys are equal when both classes are.
 */
public final class ShowDialogWithModifierRecompose {
    public final Class qualifier;
    public final Class type;

    public ShowDialogWithModifierRecompose(Class qualifier, Class type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ShowDialogWithModifierRecompose)) {
            return false;
        }
        ShowDialogWithModifierRecompose other = (ShowDialogWithModifierRecompose) obj;
        return type.equals(other.type) && qualifier.equals(other.qualifier);
    }

    @Override
    public int hashCode() {
        return type.hashCode() * 31 + qualifier.hashCode();
    }

    @Override
    public String toString() {
        return "@" + qualifier.getName() + " " + type.getName();
    }
}
