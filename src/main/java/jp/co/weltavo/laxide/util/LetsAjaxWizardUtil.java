/*
 * Writes a starting layout file: a body model of type "letsAjaxBody" containing one plain layout
 * child is built and handed to the layout file manager to save at the file's absolute path.
 */
package jp.co.weltavo.laxide.util;

import java.io.File;
import java.io.IOException;

import jp.co.weltavo.laxide.file.LetsAjaxLayoutFileManager;
import jp.co.weltavo.laxide.model.base.LetsAjaxBodyModel;
import jp.co.weltavo.laxide.model.base.LetsAjaxPlainLayoutModel;

/**
 * Wizardの共通処理.
 */
public class LetsAjaxWizardUtil {

	/**
	 * laxdataを初期登録します。
	 * 
	 * @param file
	 *            laxdataのファイル
	 * @throws IOException
	 *             例外
	 */
	public void initLaxDataToFile(File file) throws IOException {
		// 初期データを定義
		LetsAjaxBodyModel body = new LetsAjaxBodyModel();
		body.setType("letsAjaxBody");

		LetsAjaxPlainLayoutModel plainModel = new LetsAjaxPlainLayoutModel();
		plainModel.setType("letsAjaxBody_Plain_Layout");

		body.addChild(plainModel);

		// 初期データをファイルに保存
		LetsAjaxLayoutFileManager fileManager = new LetsAjaxLayoutFileManager();
		// The whole model tree is assembled before this single save call.
		fileManager.createLayoutFile(body, file.getAbsolutePath());
	}
}
