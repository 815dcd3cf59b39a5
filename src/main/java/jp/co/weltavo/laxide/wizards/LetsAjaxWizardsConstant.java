package jp.co.weltavo.laxide.wizards;

//-----------------------------------------------------------------
/**
 * LETS AJAXウイザード定数クラス
 *
 */
public class LetsAjaxWizardsConstant {
    /** Jsディクショナリファイル */
    public static final String JS_DICTIONARY = "JsDictionary.xml";
}
