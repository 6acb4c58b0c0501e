/*
 * Carries one feedback submission: an int experience rating plus a String problem type,
 * description and contact. It has getters, setters and a labelled toString but no validation, so
 * empty or null values pass through unchanged.
 */
package com.peltenia.ptphoto.data.model.bean;

import java.io.Serializable;

public class SubmitSuggestionBean implements Serializable {
  private int experienceEvaluation;
  private String problemType;
  private String problemDescription;
  private String contact;

  public String getContact() {
    return contact;
  }

  public int getExperienceEvaluation() {
    return experienceEvaluation;
  }

  public String getProblemDescription() {
    return problemDescription;
  }

  public String getProblemType() {
    return problemType;
  }

  public void setContact(String contact) {
    this.contact = contact;
  }

  public void setExperienceEvaluation(int experienceEvaluation) {
    this.experienceEvaluation = experienceEvaluation;
  }

  public void setProblemDescription(String problemDescription) {
    this.problemDescription = problemDescription;
  }

  public void setProblemType(String problemType) {
    this.problemType = problemType;
  }

  @Override
  public String toString() {
    // Prints all four fields in declaration order, each after a StringDecoder label, with null
    // strings shown as "null".
    return com.peltenia.ptphoto.StringDecoder.decode("", "") + experienceEvaluation +
            com.peltenia.ptphoto.StringDecoder.decode("", "") + problemType + "" + com.peltenia.ptphoto.StringDecoder.decode("", "") + problemDescription +
            "" + com.peltenia.ptphoto.StringDecoder.decode("", "") + contact + "";
  }
}
