/*
 * Holds one event record: an int id plus eleven String fields for type, title, start and end time,
 * birthday, jnDay, three reminder fields, repeat and remark. Each String field carries an
 * annotation whose argument repeats its own field name. All values, times included, are kept as
 * Strings, so any parsing, format check or date arithmetic falls to callers. The class only stores
 * and returns the values and lists them in toString.
 */
package com.peltenia.ptphoto.data.model.bean;

import com.litesuits.orm.db.enums.AssignType;

import e.h.a.b.d.c;
import e.h.a.b.d.j;
import e.h.a.b.d.k;

import java.io.Serializable;

@k("event")
public class EventDataInfo implements Serializable {
  /**
   * Marked with LiteOrm's AssignType.AUTO_INCREMENT, so the id is assigned by the database on
   * insert rather than by setId. Until then it stays 0, the int default.
   */
  @j(AssignType.AUTO_INCREMENT)
  private int id;

  /**
   * Renaming a field does not change the string passed to its annotation, so the two must be kept
   * in step by hand wherever they need to match.
   */
  @c("eventType")
  private String eventType;

  @c("title")
  private String title;

  /**
   * Free text with no format check here, so sorting or comparing events by time only works if
   * every writer uses the same format.
   */
  @c("startTime")
  private String startTime;

  @c("endTime")
  private String endTime;

  @c("birthday")
  private String birthday;

  @c("jnDay")
  private String jnDay;

  /**
   * Like birthRemind and jnRemind, this is a plain String, so whatever encoding a caller uses for
   * a reminder setting is stored and returned unchanged.
   */
  @c("dayRemind")
  private String dayRemind;

  @c("birthRemind")
  private String birthRemind;

  @c("jnRemind")
  private String jnRemind;

  @c("repeat")
  private String repeat;

  @c("remark")
  private String remark;

  public String getBirthRemind() {
    return birthRemind;
  }

  public String getBirthday() {
    return birthday;
  }

  public String getDayRemind() {
    return dayRemind;
  }

  public String getEndTime() {
    return endTime;
  }

  public String getEventType() {
    return eventType;
  }

  public int getId() {
    return id;
  }

  public String getJnDay() {
    return jnDay;
  }

  public String getJnRemind() {
    return jnRemind;
  }

  public String getRemark() {
    return remark;
  }

  public String getRepeat() {
    return repeat;
  }

  public String getStartTime() {
    return startTime;
  }

  public String getTitle() {
    return title;
  }

  public void setBirthRemind(String birthRemind) {
    this.birthRemind = birthRemind;
  }

  public void setBirthday(String birthday) {
    this.birthday = birthday;
  }

  public void setDayRemind(String dayRemind) {
    this.dayRemind = dayRemind;
  }

  public void setEndTime(String endTime) {
    this.endTime = endTime;
  }

  public void setEventType(String eventType) {
    this.eventType = eventType;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setJnDay(String jnDay) {
    this.jnDay = jnDay;
  }

  public void setJnRemind(String jnRemind) {
    this.jnRemind = jnRemind;
  }

  public void setRemark(String remark) {
    this.remark = remark;
  }

  public void setRepeat(String repeat) {
    this.repeat = repeat;
  }

  public void setStartTime(String startTime) {
    this.startTime = startTime;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  @Override
  public String toString() {
    // Prints id first and then all eleven String fields in declaration order, each behind a
    // StringDecoder label, with null fields shown as "null".
    return com.peltenia.ptphoto.StringDecoder.decode(
            "", "") +
            id + com.peltenia.ptphoto.StringDecoder.decode("", "") + eventType +
            "" + com.peltenia.ptphoto.StringDecoder.decode("", "") + title + "" + com.peltenia.ptphoto.StringDecoder.decode("", "") +
            startTime + "" + com.peltenia.ptphoto.StringDecoder.decode("", "") + endTime + "" +
            com.peltenia.ptphoto.StringDecoder.decode("", "") + birthday + "" + com.peltenia.ptphoto.StringDecoder.decode("", "") + jnDay + "" +
            com.peltenia.ptphoto.StringDecoder.decode("", "") + dayRemind + "" + com.peltenia.ptphoto.StringDecoder.decode("", "") + birthRemind +
            "" + com.peltenia.ptphoto.StringDecoder.decode("", "") + jnRemind + "" + com.peltenia.ptphoto.StringDecoder.decode("", "") + repeat +
            "" + com.peltenia.ptphoto.StringDecoder.decode("", "") + remark + "";
  }
}
