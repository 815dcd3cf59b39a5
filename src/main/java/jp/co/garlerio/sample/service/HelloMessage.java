/*
 * Returns fixed greeting text, alone or with a given name appended.
 */
package jp.co.garlerio.sample.service;

/**
 * メッセージを返すクラス
 *
 */
public class HelloMessage {

	public String sayHello(){
		return "うほうほ";
	}

	public String sayHelloPlus(String name){
		return "うほうほ！おはようございます、" + name;
	}
}
