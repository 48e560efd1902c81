package media.seek;

import com.moloco.sdk.internal.publisher.nativead.ccjpvt3g_2;

import messaging.ShowDialogWithModifierRecompose;

import java.io.IOException;

import extractor.BannerEvents;
import extractor.BehaviorType;
import extractor.ButtonClickLambda;
import extractor.CollectionDataProviderFactory;
import extractor.PositionHolder;

/** Locates the valid sync positions around the current peek position to decide where to seek. */
public final class SyncSeeker implements BehaviorType {
  public final CollectionDataProviderFactory seekMap;
  public final int syncWord;
  public final PositionHolder positionHolder;

  public SyncSeeker(CollectionDataProviderFactory seekMap, int syncWord) {
    this.seekMap = seekMap;
    this.syncWord = syncWord;
    this.positionHolder = new PositionHolder();
  }

  @Override
  public BannerEvents seek(ButtonClickLambda input, long timeUs) throws IOException {
    // The read position is taken before any peeking, so the -1 result returns to where the input
    // stood on entry.
    long inputPosition = input.position;

    // The first search leaves the peek position at the first frame found, or at end of input, and
    // that becomes the lower bound seek position.
    long nextStartPosition = findSyncPosition(input);
    long lowerBoundSeekPosition = input.getPeekPosition();
    // The second search starts at least 6 bytes past the first match, or minPeekLength if larger,
    // so it cannot find the same frame again.
    int searchStartPosition =
        Math.max(/* start second sync */ 6, seekMap.minPeekLength);
    input.advancePeek(searchStartPosition, false);

    long upperBoundSeekPosition = findSyncPosition(input);
    long upperBoundTargetPosition = input.getPeekPosition();

    // timeUs between the two found values gives type 0 with -Long.MAX_VALUE and the first frame's
    // offset; at or past the second gives -2; before the first gives -1.
    if (nextStartPosition <= timeUs && upperBoundSeekPosition > timeUs) {
      return new BannerEvents(0, -9223372036854775807L, lowerBoundSeekPosition);
    } else if (upperBoundSeekPosition <= timeUs) {
      return new BannerEvents(-2, upperBoundSeekPosition, upperBoundTargetPosition);
    } else {
      return new BannerEvents(-1, nextStartPosition, inputPosition);
    }
  }

  /**
   * Searches for the nearest matched-sync-bytes position, starting from the current peek position
   * of {@code input}. Searching will stop at the end of the file or once found.
   *
   * <p>The peek position of the {@code input} is advanced to the matched-sync-bytes position or to
   * the end of the file.
   *
   * @param input The {@link ButtonClickLambda} to search from.
   * @return The position recorded by the header check for the found frame, or
   *     {@code seekMap.durationUs} when the end of the input is reached.
   * @throws IOException If reading from the input fails.
   */
  public long findSyncPosition(ButtonClickLambda input) throws IOException {
    while (true) {
      // Stops once at most 6 bytes remain; for example, a length of 100 stops at peek position 94.
      if (input.getPeekPosition() >= input.length - 6) {
        break; // Not enough bytes to check a valid header. Prepare to return.
      }
      // Check sync pattern.
      long startPosition = input.getPeekPosition();
      boolean isSyncHeaderFound;
      byte[] buffer = new byte[2];
      input.peekFully(buffer, /* offset= */ 0, /* length= */ 2, /* allowEndOfInput= */ false);

      // Big-endian: bytes 0x12 and 0x34 give 0x1234.
      int syncHeader = ((buffer[0] & 0xFF) << 8) | (buffer[1] & 0xFF);
      if (syncHeader == syncWord) {
        ShowDialogWithModifierRecompose frame = new ShowDialogWithModifierRecompose(16);
        System.arraycopy(buffer, 0, frame.data, 0, 2);
        // Number of header bytes peeked after the two sync bytes.
        int frameSize = 0;
        // peekRead may return fewer bytes than asked, so it repeats until 14 bytes follow the sync
        // bytes or the input ends with -1.
        while (frameSize < 14) {
          int numPeekedBytes =
              input.peekRead(frame.data, 2 + frameSize, 14 - frameSize);
          if (numPeekedBytes == -1) {
            break;
          }
          frameSize += numPeekedBytes;
        }
        frame.truncate(frameSize);
        // Rewinds the peek to startPosition so the header check leaves no net advance and the loop
        // moves on by exactly one byte. The difference is cast to int, so it must fit.
        input.peekBufferPosition = 0;
        input.advancePeek((int) (startPosition - input.position), false);
        isSyncHeaderFound =
            ccjpvt3g_2.pv8608c(frame, seekMap, syncWord, positionHolder);
      } else {
        input.peekBufferPosition = 0;
        input.advancePeek((int) (startPosition - input.position), false);
        isSyncHeaderFound = false; // Invalid header. Prepare to search again.
      }
      if (isSyncHeaderFound) {
        break; // Sync pattern found, including valid sync code (frame header).
      }

      // Start searching again from next byte.
      input.advancePeek(1, false);
    }

    // True only when the loop ran out of bytes, since a found header always starts before length -
    // 6.
    if (input.getPeekPosition() >= input.length - 6) {
      // Use end of input rather than look for sync bytes.
      input.advancePeek((int) (input.length - input.getPeekPosition()), false);
      return seekMap.durationUs;
    }
    // positionHolder is reused across calls and holds what the header check last recorded.
    return positionHolder.position;
  }
}
