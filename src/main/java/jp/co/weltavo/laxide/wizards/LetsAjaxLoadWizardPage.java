/*
 * Wizard page that collects two absolute file paths: a .lax file and an .xml data-source file,
 * each typed into a text box or picked through a file dialog. Both boxes share one modify
 * listener. Only the .lax path decides whether the page is complete and whether Next is enabled,
 * so the data-source path may stay empty. Callers read the chosen paths through the getters after
 * createControl has built the fields.
 */
package jp.co.weltavo.laxide.wizards;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class LetsAjaxLoadWizardPage extends WizardPage {

	/** ファイルパスを取得するためのText */
	private Text filePath;

	/** ファイル読み込みボタン */
	private Button loadFileButton;

	/** ダイアログのデータソースファイルパスを取得するためのText */
	private Text dataSourceFilePath;

	/** ダイアログのデータソースファイル読み込みボタン */
	private Button loadDataSourceFileButton;

	/** ページID */
	public static final String PAGE_ID = "jp.co.weltavo.laxide.wizards.WebAppGenerationWizard";

	/**
	 * コンストラクタです。
	 * @param pageName
	 */
	public LetsAjaxLoadWizardPage(String pageName) {
		super(pageName);
	}

	/**
	 * Fileとして読み込むファイルのパスを取得します。<br>
	 * @return
	 */
	public String getFilePath() {
		return filePath.getText();
	}

	/**
	 * Returns the data-source path as typed; this is an empty string when nothing was chosen,
	 * since validation never checks this field.
	 */
	public String getDataSourceFilePath() {
		return dataSourceFilePath.getText();
	}

	/**
	 * コントロールを生成するメソッドです。
	 * @param parent
	 */
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NULL);
		// Three columns hold one row each of label, text box and browse button.
		final GridLayout gridLayout = new GridLayout(3, false);
		container.setLayout(gridLayout);
		container.setLayoutData(new GridData(GridData.FILL_BOTH));

		Label label = new Label(container, SWT.NULL);
		label.setText("LAXファイルの場所:");

		// LAXファイルのロケーションを入力するテキストボックス.
		filePath = new Text(container, SWT.BORDER);
		filePath.setSize(100, 20);
		filePath.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		// LAXファイル読み込みボタン.
		loadFileButton = new Button(container, SWT.PUSH);
		loadFileButton.setFont(container.getFont());
		loadFileButton.setText("LAXファイル読み込み");
		setButtonLayoutData(loadFileButton);
		loadFileButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				handleBrowseButtonPressed();
			}
		});

		filePath.addModifyListener(fLocationModifyListener);

		// ★★ データソースファイルの設定 ★★

		Label dsLabel = new Label(container, SWT.NULL);
		dsLabel.setText("データソースファイルの場所:");

		// データソースファイルのロケーションを入力するテキストボックス.
		dataSourceFilePath = new Text(container, SWT.BORDER);
		dataSourceFilePath.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		// データソースファイル読み込みボタン.
		loadDataSourceFileButton = new Button(container, SWT.PUSH);
		loadDataSourceFileButton.setFont(container.getFont());
		loadDataSourceFileButton.setText("データソースファイル読み込み");
		setButtonLayoutData(loadDataSourceFileButton);
		loadDataSourceFileButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				// ファイルオープンダイアログを開く.
				handleDataSourceFileBrowseButtonPressed();
			}
		});

		// Edits here also trigger revalidation, though validatePage only reads the .lax path.
		dataSourceFilePath.addModifyListener(fLocationModifyListener);


		setControl(container);
	}

	/**
	 * LAXファイルを開く
	 *
	 */
	private void handleBrowseButtonPressed() {
		// No previous folder is remembered; each opening starts from the same empty filter path.
		String lastUsedPath = "";
		FileDialog dialog = new FileDialog(getShell(), SWT.SINGLE);
		String[] exts = { "*.lax" };
		dialog.setFilterExtensions(exts);
		dialog.setFilterPath(lastUsedPath);

		String result = dialog.open();
		// Null means the dialog was cancelled, and the text box keeps its value.
		if (result == null) {
			return;
		}

		// Joins folder and file name; for example, folder C:\work and name a.lax give
		// C:\work\a.lax in OS form.
		IPath filterPath = new Path(dialog.getFilterPath());
		String buildFileName = dialog.getFileName();
		IPath path = filterPath.append(buildFileName).makeAbsolute();

		// Setting the text fires the modify listener, so the page revalidates and can become
		// complete.
		filePath.setText(path.toOSString());
	}

	/**
	 * ダイアログデータソースファイルを開く
	 *
	 */
	private void handleDataSourceFileBrowseButtonPressed() {
		// Same flow as the .lax browse but filtered to *.xml; cancelling leaves the field
		// unchanged.
		String lastUsedPath = "";
		FileDialog dialog = new FileDialog(getShell(), SWT.SINGLE);
		String[] exts = { "*.xml" };
		dialog.setFilterExtensions(exts);
		dialog.setFilterPath(lastUsedPath);

		String result = dialog.open();
		if (result == null) {
			return;
		}

		IPath filterPath = new Path(dialog.getFilterPath());
		String buildFileName = dialog.getFileName();
		IPath path = filterPath.append(buildFileName).makeAbsolute();

		dataSourceFilePath.setText(path.toOSString());
	}

	/**
	 * リスナ 場所の入力が変更になれば入力チェックを行う。
	 */
	private ModifyListener fLocationModifyListener = new ModifyListener() {
		public void modifyText(ModifyEvent e) {
			// Both calls re-read the text; setCaution then clears the message when the .lax path
			// is empty.
			setPageComplete(validatePage());
			// 注意メッセージを表示する
			setCaution(validatePage());
		}
	};

	/**
	 * 注意メッセージを表示するメソッドです。
	 * @param b
	 */
	private void setCaution(boolean b) {
		// 入力チェックがNGだったら、メッセージを消す。
		if(!b) {
			setMessage(null);
		}
	}

	/**
	 * 入力チェック：LAXファイルの場所が入力されているかを確認する。
	 */
	private boolean validatePage() {
		// Only emptiness is checked: a path that does not exist, or that lacks .lax, still counts
		// as complete.
		if(filePath.getText().length() == 0) {
			return false;
		}
		return true;
	}

	/**
	 * 入力チェックを行う。<br>
	 */
	public boolean isPageComplete() {
		return validatePage();
	}

	/**
	 * 次ページに遷移可能かを判断する。<br>
	 * @return
	 */
	public boolean canFlipToNextPage(){
		// Next is enabled under the same rule as completeness, unlike the file-name page, which
		// never enables it.
		return validatePage();
	}
}
