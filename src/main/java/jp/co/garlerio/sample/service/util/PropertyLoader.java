/*
 * Reads the dbConf resource bundle and keeps its entries in a static map shared by every caller.
 * loadSystemProperties looks up the bundle on each call but converts it only when the cache is
 * empty, so later calls return the same map instance.
 */
package jp.co.garlerio.sample.service.util;

import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

/**
 * 環境設定ファイルをロードするクラス
 */
public final class PropertyLoader {

    /**
     * コンストラクタ
     */
    private PropertyLoader() {
    }

    /**
     * 環境設定ファイル
     */
    private static final String PROP_FILE = "dbConf";

    /**
     * 環境設定値
     */
    private static Map APP_MAP = null;

    /**
     * 環境設定ファイル読み込み<br>
     * プロパティをリソースバンドルから読み込む。
     * 
     * @return システム情報
     * @throws IOException
     */
    public static Map loadSystemProperties() throws IOException {        

    ResourceBundle bundle = null;

        // --------------------
        // 環境設定ファイルを読み込む
        // --------------------
        bundle = ResourceBundle.getBundle(PROP_FILE);

        // Only the first successful call fills the cache, so later changes to the bundle are not
        // picked up.
        if (APP_MAP == null) {
            APP_MAP = toMap(bundle);
        }

        return APP_MAP;
    }

    /**
     * ResourceBundleに格納済のデータをMapに格納する。
     * 
     * @param bundle リソースバンドル
     * @return システム情報
     */
    private static Map toMap(final ResourceBundle bundle) {
        // A null bundle is rejected instead of yielding an empty map.
        if (bundle == null) {
            throw new IllegalArgumentException("bundle=" + bundle);
        }

        Map result = new HashMap();

        Enumeration enumeration = bundle.getKeys();

        while (enumeration.hasMoreElements()) {
            String key = (String) enumeration.nextElement();
            // getObject keeps each value as stored, so non-string values are not converted.
            Object value = bundle.getObject(key);
            result.put(key, value);
        }

        return result;
    }
}
