package app.dispatch;

/**
 * The type PageSelectionLambda.getPages() gives; nothing in the app reads its members.
 */
public interface BlockConfig {
}
