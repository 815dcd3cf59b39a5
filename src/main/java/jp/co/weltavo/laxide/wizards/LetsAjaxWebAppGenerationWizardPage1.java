/*
 * Output-location page for the generation wizard, built on a new-file creation page; the wizard
 * gives it the chosen layout path through setFilePath and asks it to create the output file.
 */
package jp.co.weltavo.laxide.wizards;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * HTML、JS生成ページクラス
 *
 */
public class LetsAjaxWebAppGenerationWizardPage1 extends LetsAjaxWizardNewFileCreationPage {

    //=============================================================================================
    // 定数
    /** ページID */
    public static final String PAGE_ID = "Wizard.GenerateWizardPage";

    //=============================================================================================
	// 変数定義

    /** 入力ファイルパス */
    private String filePath;

    /** データソースファイル名テキスト */
    private Text dataSourceFileName;

    //-------------------------------------------------------------------------------------
    /**
     * コンストラクタ
     * @param pageName	ページ名
     * @param selection	選択情報
     */
    protected LetsAjaxWebAppGenerationWizardPage1(final String pageName, final IStructuredSelection selection) {
        // The title and description set here are replaced by the ones the wizard sets right after
        // construction.
        super(pageName, selection, 2);
        setTitle("生成物出力先指定");
        setDescription("HTMLとJSを生成する場所を選択してください。");
    }

    //-------------------------------------------------------------------------------------
    /**
     * touroku
     * @param filePath 入力するファイルパス
     */
    public void setFilePath(final String filePath) {
    	// Called from performFinish with the load page's layout path, before the output file is
    	// created.
    	this.filePath = filePath;
    }

    //---------------------------------------------------------------------------------------------
    /**
     * {@inheritDoc}
     */
    @Override
    public void createControl(final Composite parent) {
    	//----------------------------------------------
    	// 親処理でコントロールを初期化する。
    	super.createControl(parent);
    }

    //-------------------------------------------------------------------------------------
    public Text getDataSourceFileName() {
        return this.dataSourceFileName;
    }
}
