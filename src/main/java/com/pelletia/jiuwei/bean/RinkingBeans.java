package com.pelletia.jiuwei.bean;

import java.util.List;

/**
 * The rows and label of a ranking list.
 */
public class RinkingBeans extends BasicBean {
	private List<RinkingBean> rankings;
	private String rankLabel;

	public List<RinkingBean> getRankings() {
		return rankings;
	}

	public String getRankLabel() {
		return rankLabel;
	}
}
