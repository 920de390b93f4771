/*
 * Unchecked exception signalling a value above its allowed maximum, with or without a detail
 * message.
 */
package com.landemex.airtravel.common.view.calender.flexiblecalendar.exception;

/**
 * 数值超过允许的最大值
 */
public class HighValueException extends RuntimeException
{
    public HighValueException()
    {
        super();
    }

    public HighValueException(String detailMessage)
    {
        super(detailMessage);
    }
}
