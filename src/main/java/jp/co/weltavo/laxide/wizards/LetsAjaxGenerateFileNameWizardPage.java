/*
 * Wizard page with a single text box for the HTML file name. The page counts as complete only
 * while that box is non-empty, and it never enables Next. The generation directory is a plain
 * value that the caller sets and reads; it is not shown on the page. createControl must run before
 * getHtmlFileName or setFilePath, because the text field is created there. Two helpers turn a
 * workspace path into a file handle and build a scheduling rule for a resource whose ancestors may
 * not exist yet.
 */
package jp.co.weltavo.laxide.wizards;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.jobs.ISchedulingRule;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.internal.ide.IDEWorkbenchPlugin;
import org.eclipse.ui.internal.ide.dialogs.CreateLinkedResourceGroup;
import org.eclipse.ui.internal.ide.misc.ContainerSelectionGroup;
import org.eclipse.ui.internal.ide.misc.ResourceAndContainerGroup;

/**
 * 生成するファイル名入力WizardPageクラスです。
 */

public class LetsAjaxGenerateFileNameWizardPage extends WizardPage {

	/** ファイル名を取得するためのText */
	private Text htmlFileName;

	/** ページID */
	public static final String PAGE_ID = "jp.co.weltavo.laxide.wizards.LetsAjaxGenerateFileNameWizardPage";

	/** 生成先ディレクトリ*/
	private String generateDir;

	/** リソース及びコンテナグループ */
	private ResourceAndContainerGroup resourceGroup;

	/** コンテナ選択用ビューア */
	private ContainerSelectionGroup containerSelectionGroup;

	/** リンクリソースグループ */
	private CreateLinkedResourceGroup linkedResourceGroup;

	/**
	 * コンストラクタです。
	 * @param pageName
	 */
	public LetsAjaxGenerateFileNameWizardPage(String pageName) {
		super(pageName);
	}

	/**
	 * 入力されたHTMLファイル名を取得します。
	 * @return
	 */
	public String getHtmlFileName() {
		// Throws NullPointerException if called before createControl has built the text box.
		return htmlFileName.getText();
	}

	/**
	 * HTMLファイル名のテキストボックスに値を設定します。
	 * @param filePath
	 */
	public void setFilePath(String filePath) {
		htmlFileName.setText(filePath);
	}

	/**
	 * ファイル生成先を設定します。
	 * @param dir
	 */
	public void setGenerateDir(String dir) {
		this.generateDir = dir;
	}

	/**
	 * ファイル生成先を取得します。
	 * @return
	 */
	public String getGenerateDir() {
		return generateDir;
	}

	/**
	 * コントロールを生成するメソッドです。
	 * @param parent
	 */
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NULL);
		final GridLayout gridLayout = new GridLayout(3, false);
		container.setLayout(gridLayout);
		container.setLayoutData(new GridData(GridData.FILL_BOTH));

		Label label = new Label(container, SWT.NULL);
		label.setText("HTMLファイル名：");

		// ファイル名称を入力するテキストボックス.
		htmlFileName = new Text(container, SWT.BORDER);
		htmlFileName.setSize(100, 20);
		htmlFileName.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		htmlFileName.addModifyListener(fLocationModifyListener);

		setControl(container);
		// Checks the empty box once, then clears the error and the message, so the new page opens
		// without a warning; completeness is read later through isPageComplete.
		validatePage();
		setErrorMessage(null);
		setMessage(null);
	}

	/**
	 * リスナ 場所の入力が変更になれば入力チェックを行う。
	 */
	private ModifyListener fLocationModifyListener = new ModifyListener() {
		public void modifyText(ModifyEvent e) {
			setPageComplete(validatePage());
			// setCaution clears the message only when the name is empty; a valid name leaves any
			// current message in place.
			setCaution(validatePage());
		}
	};

	/**
	 * 注意メッセージを表示するメソッドです。<br>
	 * @param b
	 */
	private void setCaution(boolean b) {
		// 入力チェックがNGだったら、メッセージを消す。
		if(!b) {
			setMessage(null);
		}
	}

	/**
	 * 入力チェック:
	 */
	private boolean validatePage() {

		// 入力されている名前のチェック.
		if(htmlFileName.getText().length() == 0){
			return false;
		}

		return true;
	}

	/**
	 * 入力チェック:
	 */
	public boolean isPageComplete() {
		// Overrides the flag stored by setPageComplete, so completeness is always recomputed from
		// the current text.
		return validatePage();
	}

	/**
	 * 次ページに遷移可能かの判断を行います。
	 * @return
	 */
	public boolean canFlipToNextPage(){
		// Always false, so the Next button stays disabled whatever the input.
		return false;
	}

	/**
	 * Returns a handle only; the file need not exist in the workspace yet.
	 */
	protected IFile createFileHandle(IPath filePath) {
		IWorkspaceRoot workspaceRoot = IDEWorkbenchPlugin.getPluginWorkspace().getRoot();
		return workspaceRoot.getFile(filePath);
	}

	/**
	 * 親をたどり、既存の親の直下にある最上位のリソースに対するルールを生成します。
	 */
	protected ISchedulingRule createRule(IResource resource) {
		// Climbs from the resource toward the root. For a/b/c where only a exists: parent b is
		// missing, so resource becomes b; parent a exists, so the rule is made for b, the topmost
		// missing resource.
		IResource parent = resource.getParent();
		while (parent != null) {
			if (parent.exists()) {
				return resource.getWorkspace().getRuleFactory().createRule(resource);
			}
			resource = parent;
			parent = parent.getParent();
		}
		// Default to the root if nothing is found up the parent chain.
		return resource.getWorkspace().getRoot();
	}
}
