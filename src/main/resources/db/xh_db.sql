-- 数据库设计：程序自己的数据库、用户、表与初始数据（可重复执行）
CREATE DATABASE IF NOT EXISTS xh_db DEFAULT CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'xh'@'localhost' IDENTIFIED BY 'xh123456';
CREATE USER IF NOT EXISTS 'xh'@'127.0.0.1' IDENTIFIED BY 'xh123456';
GRANT ALL PRIVILEGES ON `xh\_%`.* TO 'xh'@'localhost';
GRANT ALL PRIVILEGES ON `xh\_%`.* TO 'xh'@'127.0.0.1';
USE xh_db;

CREATE TABLE IF NOT EXISTS d_project (
  id varchar(64) NOT NULL PRIMARY KEY COMMENT '主键',
  project_code varchar(64) COMMENT '数据库编码',
  project_name varchar(200) COMMENT '项目名称',
  db_type varchar(32) COMMENT '数据库类型',
  remarks varchar(500) COMMENT '备注',
  sys_project_id varchar(64) COMMENT '平台项目ID',
  owner_id bigint COMMENT '项目负责人ID',
  table_num int COMMENT '表个数',
  create_name varchar(64), update_name varchar(64), create_by varchar(64), create_date datetime,
  update_by varchar(64), update_date datetime, del_flag char(1) DEFAULT '0'
) COMMENT '项目';

CREATE TABLE IF NOT EXISTS d_table (
  id varchar(64) NOT NULL PRIMARY KEY COMMENT '主键',
  seq bigint NOT NULL AUTO_INCREMENT UNIQUE COMMENT '写入顺序',
  project_id varchar(64) COMMENT '项目ID',
  table_code varchar(128) COMMENT '表编码',
  table_name varchar(200) COMMENT '表名称',
  column_num bigint COMMENT '字段数量',
  content_id varchar(64) COMMENT '字段合集ID',
  d_sort bigint COMMENT '排序',
  create_name varchar(64), update_name varchar(64), create_by varchar(64), create_date datetime,
  update_by varchar(64), update_date datetime, del_flag char(1) DEFAULT '0'
) COMMENT '表';

CREATE TABLE IF NOT EXISTS d_column (
  id varchar(64) NOT NULL PRIMARY KEY COMMENT '主键',
  seq bigint NOT NULL AUTO_INCREMENT UNIQUE COMMENT '写入顺序',
  project_id varchar(64) COMMENT '项目ID',
  table_id varchar(64) COMMENT '表ID',
  table_code varchar(128) COMMENT '表编码',
  column_code varchar(128) COMMENT '字段编码',
  column_name varchar(200) COMMENT '字段描述',
  data_type varchar(64) COMMENT '数据类型',
  d_length varchar(32) COMMENT '字段长度',
  is_empty char(1) COMMENT '是否非空',
  is_primarykey char(1) COMMENT '是否主键',
  default_value varchar(200) COMMENT '默认值',
  d_sort bigint COMMENT '排序',
  index_id varchar(64) COMMENT '索引ID',
  create_by varchar(64), create_date datetime, update_by varchar(64), update_date datetime, del_flag char(1) DEFAULT '0'
) COMMENT '字段';

CREATE TABLE IF NOT EXISTS d_table_index (
  id varchar(64) NOT NULL PRIMARY KEY COMMENT '主键',
  seq bigint NOT NULL AUTO_INCREMENT UNIQUE COMMENT '写入顺序',
  project_id varchar(64) COMMENT '项目ID',
  table_code varchar(128) COMMENT '表编码',
  table_name varchar(200) COMMENT '表名称',
  index_name varchar(128) COMMENT '索引名称',
  index_type varchar(32) COMMENT '索引类型',
  index_column varchar(500) COMMENT '索引字段',
  index_ctype char(1) COMMENT '索引来源',
  create_by varchar(64), create_date datetime, update_by varchar(64), update_date datetime, del_flag char(1) DEFAULT '0'
) COMMENT '表索引';

CREATE TABLE IF NOT EXISTS d_import (
  id varchar(64) NOT NULL PRIMARY KEY COMMENT '主键',
  project_id varchar(64) COMMENT '项目ID',
  project_code varchar(64) COMMENT '数据库编码',
  project_name varchar(200) COMMENT '项目名称',
  table_num int COMMENT '表个数',
  import_mode varchar(64) COMMENT '导入方式',
  inport_status char(1) COMMENT '导入状态',
  create_name varchar(64), create_by varchar(64), create_date datetime,
  update_by varchar(64), update_date datetime, del_flag char(1) DEFAULT '0'
) COMMENT '导入记录';

CREATE TABLE IF NOT EXISTS d_table_import (
  id varchar(64) NOT NULL PRIMARY KEY COMMENT '主键',
  project_id varchar(64) COMMENT '项目ID',
  import_id varchar(64) COMMENT '导入批次ID',
  table_code varchar(128) COMMENT '表编码',
  table_name varchar(200) COMMENT '表名称',
  column_num bigint COMMENT '字段数量',
  content_id varchar(64) COMMENT '字段合集ID',
  d_sort bigint COMMENT '排序',
  create_by varchar(64), create_date datetime, update_by varchar(64), update_date datetime, del_flag char(1) DEFAULT '0'
) COMMENT '导入表';

CREATE TABLE IF NOT EXISTS d_column_import (
  id varchar(64) NOT NULL PRIMARY KEY COMMENT '主键',
  seq bigint NOT NULL AUTO_INCREMENT UNIQUE COMMENT '写入顺序',
  project_id varchar(64) COMMENT '项目ID',
  import_id varchar(64) COMMENT '导入批次ID',
  table_id varchar(64) COMMENT '导入表ID',
  column_code varchar(128) COMMENT '字段编码',
  column_name varchar(200) COMMENT '字段描述',
  data_type varchar(64) COMMENT '数据类型',
  d_length varchar(32) COMMENT '字段长度',
  is_empty char(1) COMMENT '是否非空',
  is_primarykey char(1) COMMENT '是否主键',
  default_value varchar(200) COMMENT '默认值',
  d_sort bigint COMMENT '排序',
  create_by varchar(64), create_date datetime, update_by varchar(64), update_date datetime, del_flag char(1) DEFAULT '0'
) COMMENT '导入字段';

CREATE TABLE IF NOT EXISTS d_db_connect (
  id varchar(64) NOT NULL PRIMARY KEY COMMENT '主键',
  conn_name varchar(100) COMMENT '连接名称',
  host varchar(100) COMMENT '主机',
  port varchar(10) COMMENT '端口',
  db_name varchar(100) COMMENT '数据库名',
  user_name varchar(100) COMMENT '用户名',
  password varchar(100) COMMENT '密码'
) COMMENT '数据库连接';

CREATE TABLE IF NOT EXISTS t_project (
  id varchar(64) NOT NULL PRIMARY KEY COMMENT '主键',
  project_name varchar(200) COMMENT '平台项目名称',
  owner_id bigint COMMENT '项目负责人ID'
) COMMENT '平台项目';

CREATE TABLE IF NOT EXISTS sys_config (
  config_key varchar(100) NOT NULL PRIMARY KEY COMMENT '参数键名',
  config_value varchar(500) COMMENT '参数键值'
) COMMENT '参数配置';

CREATE TABLE IF NOT EXISTS sys_dict_data (
  dict_type varchar(100) NOT NULL COMMENT '字典类型',
  dict_value varchar(500) NOT NULL COMMENT '字典键值',
  PRIMARY KEY (dict_type)
) COMMENT '字典数据';

INSERT IGNORE INTO sys_config (config_key, config_value) VALUES ('export_path', '');
-- 客户端安装包的路径（相对程序启动目录或绝对路径）
INSERT IGNORE INTO sys_dict_data (dict_type, dict_value) VALUES ('client_url', 'tdclient.zip');
