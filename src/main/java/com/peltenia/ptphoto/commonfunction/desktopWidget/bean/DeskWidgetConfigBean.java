package com.peltenia.ptphoto.commonfunction.desktopWidget.bean;

import java.io.Serializable;

public class DeskWidgetConfigBean implements Serializable {
}
