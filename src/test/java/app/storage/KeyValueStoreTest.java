package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.tencent.mmkv.MMKV;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The key-value store keeps each value under its store name and key. */
public class KeyValueStoreTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void valueReadsBackFromItsStoreOnly() {
        String root = dir.getRoot().getAbsolutePath();
        MMKV common = MMKV.mmkvWithID("common", root);
        MMKV tips = MMKV.mmkvWithID("tips_record", root);
        tips.encode("total_coins", 7);

        common.encode("total_coins", 250);

        assertEquals(250, MMKV.mmkvWithID("common", root).decodeInt("total_coins", -1));
        assertEquals(7, tips.decodeInt("total_coins", -1));
        assertFalse(MMKV.mmkvWithID("select_piece", root).containsKey("total_coins"));
    }
}
