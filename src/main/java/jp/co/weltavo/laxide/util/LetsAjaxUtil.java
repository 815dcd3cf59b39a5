package jp.co.weltavo.laxide.util;

import org.jdom.output.XMLOutputter;

/**
 * LetsAjax向け共通関数.
 */
public class LetsAjaxUtil {

	/**
	 * 入力値が数値であった場合はIntegerに変換した文字列を、数値以外の場合は元の値を返却します。
	 * 
	 * @param oldValue
	 *            元の値
	 * @param value
	 *            入力値
	 * @return 数値の場合、Integerに変換した文字列。 数値以外の場合、元の値
	 */
	public static String getDigitValue(String oldValue, String value) {
		// The result is normalised through int. "007" becomes "7" and "-0" becomes "0". Null,
		// non-numeric and out-of-range input return oldValue unchanged.
		if (checkDigitString(value)) {
			return String.valueOf(Integer.parseInt(value));
		}
		return oldValue;
	}

	/**
	 * 入力値が数値であった場合はtrueを、数値以外の場合はfalseを返却します。
	 * 
	 * @param string
	 *            判定値
	 * @return 数値の場合true。 数値以外の場合false
	 */
	public static boolean checkDigitString(String string) {
		try {
			// String型からIntegerへの変換
			Integer.parseInt(string);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/**
	 * nullチェック.
	 * 
	 * @param string
	 *            対象文字列
	 * @return ""または対象文字列
	 */
	public static String checkNull(String string) {
		if (string == null) {
			return "";
		}
		return string;
	}

	/**
	 * nullチェック.
	 * 
	 * @param integer
	 *            対象Integer
	 * @return 0または対象Integer
	 */
	public static Integer checkNull(Integer integer) {
		if (integer == null) {
			// 0 is autoboxed to an Integer.
			return 0;
		}
		return integer;
	}

	/**
	 * XMLの属性値をエスケープします。
	 * 
	 * @param string
	 *            属性値
	 * @return &amp;、&lt;、&gt;、&quot;などを実体参照にした属性値
	 */
	public static String escapeXml(String string) {
		return new XMLOutputter().escapeAttributeEntities(string);
	}
}
