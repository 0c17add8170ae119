/*
 * Builds a ready-to-send MIME mail from a session, sender, recipient and body text. It uses a
 * fixed subject and stamps the current time as the sent date.
 */
package com.evlavik.common.base.exception;

import java.util.Date;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/** Builds the crash-report mail that AppUncaughtExceptionHandler sends. */
public class MailUtils {
    public static MimeMessage createMimeMessage(Session session, String from, String to, String content)
            throws MessagingException {
        MimeMessage message = new MimeMessage(session);
        // InternetAddress throws AddressException, which is a MessagingException, when from or to
        // cannot be parsed.
        message.setFrom(new InternetAddress(from));
        message.setRecipient(Message.RecipientType.TO, new InternetAddress(to));
        message.setSubject("Crash report", "UTF-8");
        // Subject and body are both encoded as UTF-8.
        message.setText(content, "UTF-8");
        message.setSentDate(new Date());
        return message;
    }
}
