package jp.co.weltavo.laxide.model.base;

/**
 * Let's Ajaxレイアウトのモデルを示すマーカーインターフェース<br>
 *
 */
public interface I_LetsAjaxLayoutModel {
}
