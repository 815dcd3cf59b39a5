/*
 * File-creation page for .lax files. It adds an extension check on top of the parent page's
 * validation and supplies fixed text as the new file's contents.
 */
package jp.co.weltavo.laxide.wizards;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * <P>
 * 新規LAXファイル名入力WizardPageクラスです。
 * </P>
 */

public class LetsAjaxNewWizardPage extends LetsAjaxWizardNewFileCreationPage {

	/** ページID */
	public static final String PAGE_ID = "Wizard.NewWizardPage";

	/**
	 * コンストラクタです。
	 *
	 * @param pageName
	 * @param selection
	 */
	public LetsAjaxNewWizardPage(String pageName, IStructuredSelection selection) {
		super(pageName, selection, 1);
	}

	/**
	 * ファイルの初期内容を生成します。
	 *
	 * @return
	 */
	@Override
	protected InputStream getInitialContents() {
		try {
			// 初期入力データの生成
			StringBuffer sb = new StringBuffer();
			sb.append("テストLAXファイルです。");
			// getBytes uses the platform default charset, so the stored bytes depend on the
			// system.
			return new ByteArrayInputStream(sb.toString().getBytes());

		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * 入力チェックを行います。
	 *
	 * @return
	 */
	@Override
	protected boolean validatePage() {
		boolean valid = super.validatePage();

		// ファイル名の拡張子のチェック
		if (valid && !getFileName().endsWith(".lax")) {
			setMessage("拡張子がlaxではありません。", ERROR);
			return false;
		} else {
			return valid;
		}
	}
}
