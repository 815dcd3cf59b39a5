/*
 * New-file wizard that creates a .lax file in the workspace, opens it in an editor and writes
 * initial data into it. It then adds html, html/js and html/css folders to the file's project. Its
 * single page supplies the file handle, with sample.lax as the default name. performFinish runs
 * these steps in order and stops at the first failure, logging it to the plug-in log and returning
 * false so the wizard stays open.
 */
package jp.co.weltavo.laxide.wizards;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import jp.co.weltavo.laxide.util.LetsAjaxWizardUtil;

import lax.LetsAjaxActivator;

import org.eclipse.core.filesystem.EFS;
import org.eclipse.core.filesystem.IFileStore;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;

/**
 *	<P>
 *	LAXファイルの新規生成Wizardクラスです。
 *	</P>
 */

public class LetsAjaxNewWizard extends Wizard implements INewWizard {

	/** フィールド */
	private IStructuredSelection selection_;
	private LetsAjaxNewWizardPage pageNewFile;

	/**
	 * コンストラクタです。
	 */
	public LetsAjaxNewWizard()
	{
		super();
		this.setNeedsProgressMonitor(true);
		this.setWindowTitle("LAXファイルの新規作成");
	}

	/**
	 * Wizard 初期化
	 */
	public void init(IWorkbench workbench,
					 IStructuredSelection selection) {
		// Kept so that addPages can pass it to the page it creates after init.
		selection_ = selection;
	}

	/**
	 * Wizard ページ初期化
	 */
	public void addPages() {
		pageNewFile = new LetsAjaxNewWizardPage("Wizard.NewWizardPage",
												selection_);
		pageNewFile.setTitle("新規LAXファイル");
		pageNewFile.setDescription("新規LXAファイルを作成します。");
		pageNewFile.setFileName("sample.lax");
		addPage(pageNewFile);
	}

	/**
	 * [完了]ボタンが押された時に処理する.
	 */
	public boolean performFinish() {
		// A null result means the page produced no file, so finishing is refused.
		IFile file = pageNewFile.createNewFile();
		if (null == file) {
			// ファイルが選択されなかった場合
			return false;
		}

		try {
			// ファイルが未作成の場合は、ファイルを作成する.
			File newLaxfile = new File(file.getProject().getLocation().toString() +"/"+ file.getProjectRelativePath());
			// Creates an empty file on disk if none exists; its bytes are then read back as the
			// contents handed to file.create.
			newLaxfile.createNewFile();

			InputStream stream = new FileInputStream(newLaxfile);
			file.create(stream, true, null);

			// ファイルを開く.
			IWorkbenchPage page = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow().getActivePage();
			IDE.openEditor(page, file, true);

			// ファイルの入力データを設定する.
			LetsAjaxWizardUtil util = new LetsAjaxWizardUtil();
			// The initial data goes straight to the disk file after the editor opens; the
			// workspace sees it only through the refresh at the end.
			util.initLaxDataToFile(newLaxfile);

			// ★★ ファイルやフォルダを生成する ★★

			// オブジェクトの生成
			IPath htmlFolderPath =  new Path(file.getProject().getLocation().toString() + "/html/");
			IPath jsFolderPath =  new Path(file.getProject().getLocation().toString() + "/html/js");
			IPath cssFolderPath =  new Path(file.getProject().getLocation().toString() + "/html/css");

			// ファイルの生成
			IFileStore htmlFileStore = EFS.getLocalFileSystem().getStore(htmlFolderPath);
			// SHALLOW creates only the last segment, so html must exist before js and css are
			// created under it.
			htmlFileStore.mkdir(EFS.SHALLOW, null);

			IFileStore jsFileStore = EFS.getLocalFileSystem().getStore(jsFolderPath);
			jsFileStore.mkdir(EFS.SHALLOW, null);

			IFileStore cssFileStore = EFS.getLocalFileSystem().getStore(cssFolderPath);
			cssFileStore.mkdir(EFS.SHALLOW, null);

			// リフレッシュ
			file.getProject().refreshLocal(IResource.DEPTH_INFINITE, null);

		} catch (PartInitException piex) {
			// ロガー出力
			Plugin plugin = LetsAjaxActivator.getInstance();
			ILog log = plugin.getLog();
			log.log(new Status(IStatus.ERROR, "laxIde", 0, "LAXファイル新規作成エラー", piex));
			piex.printStackTrace();
			return false;
		}catch (Exception e) {
			// ロガー出力
			Plugin plugin = LetsAjaxActivator.getInstance();
			ILog log = plugin.getLog();
			log.log(new Status(IStatus.ERROR, "laxIde", 0, "LAXファイル新規作成エラー", e));
			e.printStackTrace();
			// Any failure, including one from file.create or from folder creation, leaves the
			// wizard open; steps already done are not undone.
			return false;
		}
		return true;
	}
}
