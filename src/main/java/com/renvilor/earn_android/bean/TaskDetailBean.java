package com.renvilor.earn_android.bean;

public class TaskDetailBean {
}
