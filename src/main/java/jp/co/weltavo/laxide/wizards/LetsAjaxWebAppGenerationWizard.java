/*
 * Wizard that turns a layout file into an HTML page and a JavaScript file, then copies supporting
 * scripts and styles beside them. The workbench calls init first, storing the selection that
 * addPages hands to the output page; the load page supplies the layout and data-source paths. On
 * finish, performFinish creates the output file, derives the names from it and runs
 * GenerateWithProgress in a progress dialog, where LaxFileManager parses the layout into a map
 * that LetsAjaxFileGenerateDelegate writes out.
 */
package jp.co.weltavo.laxide.wizards;

import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Map;

import jp.co.weltavo.laxGenerator.LaxFileManager;

import lax.LetsAjaxActivator;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * LAXファイルからHTML、JSファイル出力するウィザード
 *
 */
public class LetsAjaxWebAppGenerationWizard extends Wizard implements INewWizard {

    /**
     * Set by init and read in addPages, so init must run before pages are added.
     */
    private IStructuredSelection selection;

    /** ローディングログウィザード */
    private LetsAjaxLoadWizardPage pageLoad;

    /** 生成物出力先指定ページ */
    private LetsAjaxWebAppGenerationWizardPage1 pageGene;

    /** デフォルトレイアウトファイル名 */
    public static final String DEFAULT_FILE_NAME = "test";

    /** ワークベンチウィンドウ */
	private IWorkbenchWindow window;

    //----------------------------------------------------------------------------
    /**
     * consructor
     */
    public LetsAjaxWebAppGenerationWizard() {
        super();
        this.setNeedsProgressMonitor(true);
        this.setWindowTitle("LAXファイルからHTML、JSファイル生成");
    }

    //---------------------------------------------------------------------------------------------
    /* (非 Javadoc)
     * @see org.eclipse.jface.wizard.IWizard#addPages()
     */
    @Override
    public void addPages() {
        //------------------------------
        // データロードページの設定
        pageLoad = new LetsAjaxLoadWizardPage(
                "jp.co.weltavo.laxide.wizards.WebAppGenerationWizard");
        pageLoad.setTitle("HTML、JSファイル生成");
        pageLoad.setDescription("LAXファイルからHTML、JSファイルを生成します。");
        // Pages are shown in the order added: the load page first, then the output page.
        this.addPage(pageLoad);

        //------------------------------
        // 出力先ページの設定
        pageGene = new LetsAjaxWebAppGenerationWizardPage1("Wizard.GenerateWizardPage", selection);
        pageGene.setTitle("HTML、JSファイル生成");
        pageGene.setDescription("LAXファイルからHTML、JSファイルを生成します。");
        pageGene.setFileName("sampleGenerate");
        this.addPage(pageGene);
    }

    //---------------------------------------------------------------------------------------------
    /*
     * (非 Javadoc)
     * @see org.eclipse.jface.wizard.IWizard#performCancel()
     */
    @Override
    public boolean performCancel() {
        return true;
    }

    //---------------------------------------------------------------------------------------------
    /* (非 Javadoc)
     * @see org.eclipse.ui.IWorkbenchWizard#performFinish()
     */
    @Override
    public boolean performFinish() {
    	//----------------------------------------------
        boolean isSuccess = false;

    	try {
            //----------------------------------------------
            // 生成データ出力先情報/ファイル名を設定する。
            pageGene.setFilePath(pageLoad.getFilePath());

            //----------------------------------------------
            // 出力先ファイル
            IFile file = pageGene.createNewFile();

            // A null file ends finish with false, so the wizard stays open.
            if (file == null) {
            	return false;
            }

            String layoutFileName = pageLoad.getFilePath();
            String filePath       = file.getLocation().toFile().getParent();
            // For an output file located at /ws/proj/out, filePath is /ws/proj, fileName is
            // out.html and jsFileName is js/out.js, a path relative to filePath.
            String fileName       = file.getLocation().toFile().getName() + ".html";
            String jsFileName = "js/" + file.getLocation().toFile().getName() + ".js";
            String dataSourceFile = pageLoad.getDataSourceFilePath();

            //------------------------------
            // プログレス設定
            IWorkbench       workbench = PlatformUI.getWorkbench();
            // This local window hides the field set in init; the shell comes from whichever
            // workbench window is active now.
            IWorkbenchWindow window    = workbench.getActiveWorkbenchWindow();
            Shell shell = window.getShell();
            ProgressMonitorDialog dialog = new ProgressMonitorDialog(shell);
            GenerateWithProgress generateThread = new GenerateWithProgress(layoutFileName, filePath, fileName, jsFileName, dataSourceFile);

            //------------------------------
            // 処理実行
            dialog.run(true, true, generateThread);

            return true;

        } catch (Exception e) {
        	//------------------------------
            // ログ出力

        	// error-logに出力
        	Plugin plugin = LetsAjaxActivator.getInstance();

        	ILog log = plugin.getLog();
        	// The status carries plugin id laxIde, code 0 and the caught exception, so the cause
        	// appears in the error log.
        	log.log(new Status(IStatus.ERROR, "laxIde", 0, "アプリケーションエラー", e));

        	e.printStackTrace();
        }
    	// isSuccess is never set to true, so this line, reached only after an exception, returns
    	// false.
    	return isSuccess;
    }

    //---------------------------------------------------------------------------------------------
    /* (非 Javadoc)
     * @see org.eclipse.ui.IWorkbenchWizard#init(org.eclipse.ui.IWorkbench, org.eclipse.jface.viewers.IStructuredSelection)
     */
    public void init(final IWorkbench workbench, final IStructuredSelection selection) {
        // Records the workbench selection for addPages; performFinish looks up the active window
        // again rather than reading the window field.
        this.setNeedsProgressMonitor(true);
        this.window    = workbench.getActiveWorkbenchWindow();
        this.selection = selection;
    }

    //---------------------------------------------------------------------------------------------
    /**
     * 生成内部クラス
     */
    private class GenerateWithProgress implements IRunnableWithProgress {

        //------------------------------
        // 変数群
    	private String layoutFileName;

    	private String filePath;

    	private String fileName;

    	private String jsFileName;

    	private String dataSourceFile;

        //---------------------------------------------------------------------------------------------
        /**
         * コンストラクタ
         * @param layoutFileName レイアウトファイル名
         * @param filePath 出力先フォルダ
         * @param fileName HTMLファイル名
         * @param jsFileName JSファイル名
         * @param dataSourceFile データソースファイル
         */
        public GenerateWithProgress(final String layoutFileName, final String filePath, final String fileName, final String jsFileName,final String dataSourceFile) {
            this.layoutFileName = layoutFileName;
            this.fileName       = fileName;
            this.filePath       = filePath;
            this.jsFileName     = jsFileName;
            this.dataSourceFile = dataSourceFile;
        }

        //---------------------------------------------------------------------------------------------
        /* (非 Javadoc)
         * @see org.eclipse.jface.operation.IRunnableWithProgress#run(org.eclipse.core.runtime.IProgressMonitor)
         */
        public void run(final IProgressMonitor monitor)
            throws InvocationTargetException, InterruptedException {
        	//----------------------------------
            // 処理
        	String taskName = "HTML/JavaScriptを自動生成中...";

            // The task is sized at 10 units, but the steps report 1 + 3 + 3 + 1 = 8, so the bar
            // stands at 8 of 10 when done is called.
            monitor.beginTask(taskName, 10);

            try {
            	//----------------------------------
            	// ファイル作成準備
                monitor.subTask("LAXファイル解析");
                monitor.worked(1);

                //----------------------------------
                // ファイルを生成
                LaxFileManager generator = new LaxFileManager(this.layoutFileName, this.fileName);

                // The returned map feeds every later step: the HTML writer takes the whole map,
                // the JS writer its scriptList entry, and both copy steps the map again.
                Map map = generator.toAppFiles(dataSourceFile, LetsAjaxWizardsConstant.JS_DICTIONARY);

                //----------------------------------
                // HTML,JSファイルの内容へ展開
                monitor.subTask("LAXファイル解析完了...。ファイル生成開始");
                monitor.worked(3);

                LetsAjaxFileGenerateDelegate delegate = new LetsAjaxFileGenerateDelegate();

                // HTML
                delegate.generateHtml(map, this.filePath + "/" + this.fileName);

                // JS
                delegate.generateJS((List)map.get("scriptList"), this.filePath + "/" + this.jsFileName);

                //----------------------------------
                // ファイルの出力(コピー)
                monitor.subTask("ファイルのコピー");
                monitor.worked(3);

                // The copy target is the parent folder of the file that pageGene.createNewFile()
                // returns, looked up again for each of the two copies.
                delegate.copyJsFiles(map, pageGene.createNewFile().getLocation().toFile().getParent());
                delegate.copyCssFiles(map, pageGene.createNewFile().getLocation().toFile().getParent());

                //----------------------------------
                // プログレス完了
                monitor.subTask("ファイル生成完了");
                monitor.worked(1);

                // Cancel is checked only after all files are written, so a cancel request still
                // leaves the output in place.
                if(monitor.isCanceled()){
                    throw new InterruptedException("Cancel has been requested.");
                }
            } catch(Exception e){
                // Every exception is wrapped here, including the InterruptedException from the
                // cancel check, so performFinish sees a cancel as an InvocationTargetException and
                // logs it.
                throw new InvocationTargetException(e);
            }

            monitor.done();
        }
    }
}
