package app.dialogs;

/**
 * An intent sent to PuzzleDetailViewModel.dispatchIntent: the dialog, reward, share/save,
 * watermark, coins and effect requests of this package.
 */
public abstract class DetailIntent {
}
