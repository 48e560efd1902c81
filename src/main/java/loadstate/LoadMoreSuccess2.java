/*
 * Load result for a successful follow-up load that carries a noMore flag. Instances with the same
 * flag are equal and hash alike, whatever their identity.
 */
package loadstate;

public final class LoadMoreSuccess2 extends LoadResult
{
    public final boolean noMore;

    public LoadMoreSuccess2(boolean z)
    {
        this.noMore = z;
    }

    public final boolean equals(Object other)
    {
        if (this == other) return true;
        if (!(other instanceof LoadMoreSuccess2)) return false;
        LoadMoreSuccess2 loadMoreSuccess2 = (LoadMoreSuccess2)other;
        if (noMore == loadMoreSuccess2.noMore)
        {
            return true;
        }
        return false;
    }

    public final int hashCode()
    {
        return Boolean.hashCode(noMore);
    }

    public final String toString()
    {
        // Prints as LoadMoreSuccess(noMore=...), leaving out the 2 from the class name.
        return android.support.v4.media.tupbc_2.tuoj(new StringBuilder("LoadMoreSuccess(noMore="), noMore, ")");
    }
}
