/*
 * Carries a report about one profile: the reported id, a reason id and free-text details. It is
 * answered by ReportResponseEvent.
 */
package com.zentafen.matchlocal.events;

public class ReportRequestEvent extends MatchRequestEvent<ReportResponseEvent> {

  private final int reportedProfileId;
  private final int reasonId;
  private final String details;

  public ReportRequestEvent(int reportedProfileId, int reasonId, String details) {
    this.reportedProfileId = reportedProfileId;
    this.reasonId = reasonId;
    this.details = details;
  }

  public int getReportedProfileId() {
    return reportedProfileId;
  }

  public int getReasonId() {
    return reasonId;
  }

  public String getDetails() {
    return details;
  }
}
