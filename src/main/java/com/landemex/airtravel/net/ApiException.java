/*
 * Unchecked exception whose message packs a status code and its text as "code#text", which
 * RxSubscriber.onError splits on '#' to get both back.
 */
package com.landemex.airtravel.net;

public class ApiException extends RuntimeException{

  /**
   * 自定义异常处理:
   * code 自定义异常状态码,因为不同项目,不同需求 不能一概而论,我们只是为了防止http错误
   * msg error msg
   */
  private static final String BACK_CODE_FAIL="7000";
  public ApiException(String code, String msg) {
    super(code+"#"+ getApiExceptionMessage(code, msg));
  }

  private static String getApiExceptionMessage(String code, String msg) {
    String message;
    // Only code "7000" keeps the caller's text; any other code, for example "500", becomes
    // "500#未知错误" (unknown error); a null code makes the switch throw NullPointerException.
    switch (code){
      case BACK_CODE_FAIL:
        message=msg;
        break;
      default:
         message="未知错误";
         break;
    }
    return message;
  }
}
