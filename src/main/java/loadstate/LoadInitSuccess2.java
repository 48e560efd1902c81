/*
 * Load result for a successful initial load that carries a noMore flag; equality and hash depend
 * only on that flag.
 */
package loadstate;

public final class LoadInitSuccess2 extends LoadResult
{
    public final boolean noMore;

    public LoadInitSuccess2(boolean z)
    {
        this.noMore = z;
    }

    public final boolean equals(Object other)
    {
        if (this == other) return true;
        if (!(other instanceof LoadInitSuccess2)) return false;
        LoadInitSuccess2 loadInitSuccess2 = (LoadInitSuccess2) other;
        if (noMore == loadInitSuccess2.noMore) return true;
        return false;
    }

    public final int hashCode()
    {
        return Boolean.hashCode(noMore);
    }

    public final String toString()
    {
        // The printed name is LoadInitSuccess, without the 2 that appears in the class name.
        return android.support.v4.media.tupbc_2.tuoj(new StringBuilder("LoadInitSuccess(noMore="), noMore, ")");
    }
}
