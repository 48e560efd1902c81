/*
 * Holds an app link's name and whether it is an applink, with a readable toString only when built
 * through the name-first constructor.
 */
package analytics.events;

public final class AppLinkInfo{
    // Chosen by the constructor: 0 gives the descriptive toString, any other value the default one.
    public final int kind;
    public final String name;
    public final boolean isApplink;

    /**
     * Sets kind to 1, so toString falls back to Object's default form.
     */
    public AppLinkInfo(boolean isApplink, String name){
        kind = 1;
        this.name = name;
        this.isApplink = isApplink;
    }

    @Override
    public String toString(){
        switch (kind) {
            case 0: {
                String result = isApplink? "Applink": "Unclassified";
                // For example, isApplink false and name "home" give "Unclassified(home)"; a null
                // name gives just "Unclassified".
                return name != null? result + "(" + name + ")": result;
            }
            default:
                return super.toString();
        }
    }

    public AppLinkInfo(String name, boolean isApplink){
        kind = 0;
        this.name = name;
        this.isApplink = isApplink;
    }
}
