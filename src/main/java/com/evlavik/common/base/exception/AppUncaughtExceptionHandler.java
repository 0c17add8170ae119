/*
 * Catches uncaught exceptions and turns the throwable and its causes into text. It then tries to
 * mail that text and passes the crash on to the handler that was the default when this object was
 * built. The mail goes out on a separate thread that the crashing thread waits on for a bounded
 * time. A task posted to the main looper then logs the crash and clears BaseAppManager. sendMail
 * reads the stack text from a field, so that field must be filled before the mail thread starts.
 */
package com.evlavik.common.base.exception;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.evlavik.common.base.BaseAppManager;
import com.evlavik.common.model.response.UserInfoResponseParam;
import com.evlavik.common.utils.SaveObjectTool;
import com.orhanobut.logger.Logger;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Properties;
import java.util.concurrent.TimeoutException;

import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.MimeMessage;

public  class AppUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler
{


	private String stacktraceAsString;

	/**
	 * Initialised at construction, so it holds whichever default handler was installed at that
	 * moment.
	 */
	private Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();

	@Override
	public void uncaughtException(final Thread thread, final Throwable throwable) {

		Throwable throwable2 = throwable;

		StringWriter stringWriter = new StringWriter();


		PrintWriter printWriter = new PrintWriter(stringWriter);
		// Prints each link of the cause chain in turn into the same writer.
		while (throwable2 != null)
		{
			throwable2.printStackTrace(printWriter);
			throwable2 = throwable2.getCause();
		}
		stacktraceAsString = stringWriter.toString();

		UserInfoResponseParam userInfoResponseParam = (UserInfoResponseParam) SaveObjectTool.openLoginInfoResponseParam();



		Logger.e("AppUncaughtExceptionHandler====="+ throwable);
		final Thread thread1 = new Thread(new Runnable()
		{
			@Override
			public void run() {
				try {
					//发邮件
					sendMail();
				} catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		});
		thread1.start();
		try {
			// Waits at most 5000 ms; if the send is still running, crash handling carries on
			// without it.
			thread1.join(5000);
		} catch (InterruptedException e) {
			// Restores the interrupt flag that InterruptedException cleared.
			Thread.currentThread().interrupt();
		}


		IOUtil.closeIO(printWriter);
		IOUtil.closeIO(stringWriter);

		// FinalizerWatchdogDaemon 的超时异常不交给默认处理器
		if (!thread.getName().equals("FinalizerWatchdogDaemon") || !(throwable instanceof TimeoutException)) {
			defaultUncaughtExceptionHandler.uncaughtException(thread, throwable);
		}

		new Handler(Looper.getMainLooper()).post(new Runnable() {

			@Override

			public void run() {

				try {

					Log.e("DMLOgAndroidRuntime",

							"--->CockroachException:" + thread + "<---", throwable);


					Looper.getMainLooper().getThread();
					BaseAppManager.getInstance().clear();

				} catch (Throwable e) {

				}

			}



		});
	}


	private void sendMail () throws Exception
	{

		// 定义连接第三方服务的配置
		Properties props = new Properties();
		// 第三方服务协议
		props.setProperty("mail.transport.protocol", "smtp");
		// 第三方服务地址
		props.setProperty("mail.smtp.host", "smtp.163.com");
		// 设置是否鉴权
		props.setProperty("mail.smtp.auth", "true");

		// 定义客户端（本地） 与第三方服务之间的连接的会话
		Session session = Session.getDefaultInstance(props);
		session.setDebug(false);

		// 定义邮件（类似 邮件的发件信息、邮件内容、邮件标题 等）
		MimeMessage message = MailUtils.createMimeMessage(session, "sender@mail.example", "receiver@mail.example","" + stacktraceAsString);
		// 获取 持久性的第三方服务会话
		Transport transport = session.getTransport();

		try {
			// 连接 第三方服务，并且进行身份鉴权
			transport.connect("sender@mail.example", "<MAIL_PASSWORD>");

			// 将在本地组装好的邮件发送到第三方服务
			transport.sendMessage(message, message.getAllRecipients());
		} finally {
			// 客户端断开与第三方服务的连接
			transport.close();
		}

	}
}
