package jp.co.weltavo.laxide.wizards;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jp.co.weltavo.laxide.file.template.JSTemplate;

import lax.LetsAjaxActivator;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;

/**
 * <P>
 * ファイルを生成するDelegateクラスです。
 * </P>
 */

public class LetsAjaxFileGenerateDelegate {

	/**
	 * HTMLの定義を出力する.
	 * @param lineFunctionMap
	 * @param fileName
	 */
	public void generateHtml(Map lineFunctionMap, String fileName) {
		// The writer creates or empties the file at fileName before the template class is looked
		// up. Shift_JIS, as the 2-column page templates declare. It is closed on every path.
		// 出力ファイルを生成する.
		try (Writer file = new OutputStreamWriter(new FileOutputStream(new File(fileName)), "Shift_JIS")) {

			// テンプレートクラスを取得する.
			String templateFileName = (String)lineFunctionMap
				.get("templateClass");
			// The class name comes from the "templateClass" entry plus a "Template" suffix. For
			// example, "Foo" loads jp.co.weltavo.laxide.file.template.FooTemplate. That class needs
			// a public no-argument constructor and a public generate(Object) method.
			Class clazz = Class
				.forName("jp.co.weltavo.laxide.file.template."
					+ templateFileName + "Template");

			// テンプレートを生成する.
			Object obj = clazz.newInstance();

			// htmlを生成する.
			Method method = clazz.getMethod("generate", new Class[] {Object.class});
			// The whole map is the single argument, and the result must be a String.
			String html = (String)method.invoke(obj, new Object[] {lineFunctionMap});

			// ファイルに出力する.
			file.write(html);
			file.flush();
			file.close();

		} catch (IOException e) {
			// ロガー出力
			Plugin plugin = LetsAjaxActivator.getInstance();
			ILog log = plugin.getLog();
			log.log(new Status(IStatus.ERROR, "laxIde", 0, "エラーメッセージ", e));
			e.printStackTrace();

		} catch (Exception e) {
			// Only IOExceptions reach the plug-in log. Reflection and cast failures are printed and
			// passed on, so the wizard does not report the page as generated.
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	/**
	 * JS定義を出力する。
	 * @param lineFunctionList
	 * @param fileName
	 */
	public void generateJS(List lineFunctionList, String fileName) {
		// 出力ファイルを生成する. It is closed on every path.
		try (Writer file = new OutputStreamWriter(new FileOutputStream(new File(fileName)), "Shift_JIS")) {

			// テンプレートを生成する.
			JSTemplate jsTemplate = new JSTemplate();

			// JSを出力する.
			file.write(jsTemplate.generate(lineFunctionList));

			// ファイルに出力する.
			file.flush();
			file.close();

		} catch (IOException e) {
			// ロガー出力
			Plugin plugin = LetsAjaxActivator.getInstance();
			ILog log = plugin.getLog();
			log.log(new Status(IStatus.ERROR, "laxIde", 0, "JS定義出力エラー", e));
			e.printStackTrace();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 外部のJavaScriptファイルをコピーします。
	 * @param lineInfo
	 * @param generateDir
	 */
	public void copyJsFiles(Map lineInfo, String generateDir) {
		try {
			List<String> nameList = (List<String>)lineInfo.get("scriptNameList");
			copyFile(nameList, generateDir);

		} catch (IOException e) {
			// ロガー出力
			Plugin plugin = LetsAjaxActivator.getInstance();
			ILog log = plugin.getLog();
			log.log(new Status(IStatus.ERROR, "laxIde", 0, "外部JS出力エラー", e));
			e.printStackTrace();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 外部のCSSファイルをコピーします。
	 * @param lineInfo
	 * @param generateDir
	 */
	public void copyCssFiles(Map lineInfo, String generateDir) {
		try {
			List<String> nameList = (List<String>)lineInfo.get("cssNameList");
			String templateFileName = (String)lineInfo
				.get("templateClass");
			URL entry = LetsAjaxActivator.getDefault().getBundle().getEntry("/");
			// The CSS is looked up in the plug-in's otherLibs folder. For example, template "Blue"
			// resolves to <plugin>/otherLibs//css/Blue.css.
			String fileName = FileLocator.resolve(entry).getPath()
				+ "otherLibs/"
				+ "/css/"
				+ templateFileName + ".css";
			File cssFile = new File(fileName);
			if (cssFile.exists()) {
				// The name is relative to otherLibs, so copyFile writes it to
				// generateDir/css/<template>.css. This adds to the list stored in lineInfo itself.
				nameList.add("css/" + templateFileName + ".css");
			}

			// 画像ファイルを追加する。
			List<String> imageFileList = (List<String>)lineInfo.get("imageFileNameList");
			// "imageFileNameList" must be present and nameList must accept additions. Otherwise
			// the exception ends in the generic catch and nothing is copied.
			nameList.addAll(imageFileList);
			copyFile(nameList, generateDir);

		} catch (IOException e) {
			// ロガー出力
			Plugin plugin = LetsAjaxActivator.getInstance();
			ILog log = plugin.getLog();
			log.log(new Status(IStatus.ERROR, "laxIde", 0, "外部CSS出力エラー", e));
			e.printStackTrace();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * ファイルをコピーする。
	 * @param nameList
	 * @param generateDir
	 * @throws IOException
	 */
	private void copyFile(List<String> nameList, String generateDir) throws IOException {
		// Each name is a path relative to otherLibs and keeps the same relative path under
		// generateDir. Names with no source file are skipped without notice.
		for (Iterator iter = nameList.iterator(); iter.hasNext();) {
			String name = (String)iter.next();
			URL entry = LetsAjaxActivator.getDefault().getBundle().getEntry("/");
			String pluginDirectory = FileLocator.resolve(entry).getPath();
			File otherLib = new File(pluginDirectory
				+ "otherLibs/" + name);
			if (otherLib.exists()){
				File otherFile = new File(generateDir + "/" + name);
				// mkdir creates only the immediate parent. "css/a.css" gets generateDir/css, but
				// deeper names need their upper folders to exist already.
				otherFile.getParentFile().mkdir();
				// Both streams are closed on every path.
				try (FileInputStream reader = new FileInputStream(otherLib);
						FileOutputStream writer = new FileOutputStream(otherFile)) {
					int data = 0;
					// Copies one byte per read call until end of stream.
					while((data = reader.read()) != -1){
						writer.write(data);
					}
					writer.flush();
					writer.close();
					reader.close();
				}
			}

		}
	}

}
