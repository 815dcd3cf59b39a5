package jp.co.weltavo.laxGenerator;

import java.util.HashMap;
import java.util.Map;

/**
 * FIRST FORM: to be completed (issue 6).
 */
public class LaxFileManager {

	public LaxFileManager(String laxFilePath, String htmlFileName) {
	}

	public Map toAppFiles(String dataSourceFilePath, String jsDictionaryName) {
		return new HashMap();
	}
}
