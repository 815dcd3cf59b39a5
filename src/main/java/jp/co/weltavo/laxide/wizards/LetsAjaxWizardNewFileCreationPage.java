/*
 * For TYPE_NEW_LAX_FILE the page only returns a workspace handle built from the chosen folder and
 * file name and creates nothing on disk; every other type uses the normal creation.
 */
package jp.co.weltavo.laxide.wizards;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.dialogs.WizardNewFileCreationPage;

/**
 * LAXウィザードのファイル指定ページの基底クラス<br>
 * 種別1(LAXファイル新規作成)ではファイルを作成せずにハンドルだけを返す。
 * 作成はLetsAjaxNewWizard.performFinishで行う。
 */
public class LetsAjaxWizardNewFileCreationPage extends WizardNewFileCreationPage {

	/** 種別：LAXファイル新規作成 */
	public static final int TYPE_NEW_LAX_FILE = 1;

	/** ページの種別 */
	private int type;

	public LetsAjaxWizardNewFileCreationPage(String pageName, IStructuredSelection selection, int type) {
		super(pageName, selection);
		this.type = type;
	}

	public IFile createNewFile() {
		if (type != TYPE_NEW_LAX_FILE) {
			return super.createNewFile();
		}
		// getFile does not check that the file exists, so the handle can point to a file that has
		// not been created yet.
		return ResourcesPlugin.getWorkspace().getRoot().getFile(getContainerFullPath().append(getFileName()));
	}
}
