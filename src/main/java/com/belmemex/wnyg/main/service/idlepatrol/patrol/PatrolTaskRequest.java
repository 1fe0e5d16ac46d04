package com.belmemex.wnyg.main.service.idlepatrol.patrol;

import java.util.List;

/** The filter of the vacant-house patrol lists: projects and the patrol date range (bounds "yyyy-MM-dd HH:mm:ss"). */
public class PatrolTaskRequest {
    private List<String> projectIds;
    private String startAt;
    private String endAt;

    public List<String> getProjectIds() { return projectIds; }
    public void setProjectIds(List<String> projectIds) { this.projectIds = projectIds; }
    public String getStartAt() { return startAt; }
    public void setStartAt(String startAt) { this.startAt = startAt; }
    public String getEndAt() { return endAt; }
    public void setEndAt(String endAt) { this.endAt = endAt; }
}
