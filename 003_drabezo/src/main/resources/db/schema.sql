-- Project schema (drabezo database). Loaded by scripts/db; every table is dropped and made anew.
-- Columns follow each DAO's rsToObj; the audit columns are added_by, added_timestamp, updated_by,
-- updated_timestamp.
SET FOREIGN_KEY_CHECKS=0;

DROP TABLE IF EXISTS link;
CREATE TABLE link (
	id INT AUTO_INCREMENT PRIMARY KEY,
	code VARCHAR(50) NOT NULL UNIQUE,
	class_forname VARCHAR(150) NOT NULL DEFAULT '',
	page VARCHAR(100) NOT NULL DEFAULT '',
	label VARCHAR(50) NOT NULL DEFAULT '',
	description VARCHAR(255) NOT NULL DEFAULT '',
	icon VARCHAR(100) NOT NULL DEFAULT '',
	is_user TINYINT(1) NOT NULL DEFAULT 0,
	purposes VARCHAR(100) NOT NULL DEFAULT 'NON-AUD',
	link_group VARCHAR(50) NOT NULL DEFAULT '',
	is_main_link TINYINT(1) NOT NULL DEFAULT 0,
	link_group_sequence DOUBLE NOT NULL DEFAULT 0,
	img_source VARCHAR(255) NOT NULL DEFAULT '',
	display_type VARCHAR(50) NOT NULL DEFAULT '',
	help_page VARCHAR(100) NOT NULL DEFAULT '',
	added_by VARCHAR(50) DEFAULT '', added_timestamp DATETIME NULL, updated_by VARCHAR(50) DEFAULT '', updated_timestamp DATETIME NULL
);

DROP TABLE IF EXISTS link_guest;
CREATE TABLE link_guest (
	id INT AUTO_INCREMENT PRIMARY KEY,
	link_code VARCHAR(50) NOT NULL,
	seq INT NOT NULL DEFAULT 0
);

DROP TABLE IF EXISTS link_user;
CREATE TABLE link_user (
	id INT AUTO_INCREMENT PRIMARY KEY,
	link_code VARCHAR(50) NOT NULL,
	user_code VARCHAR(50) NOT NULL,
	purpose VARCHAR(20) NOT NULL,
	added_by VARCHAR(50) DEFAULT '', added_timestamp DATETIME NULL, updated_by VARCHAR(50) DEFAULT '', updated_timestamp DATETIME NULL
);

DROP TABLE IF EXISTS user;
CREATE TABLE user (
	id INT AUTO_INCREMENT PRIMARY KEY,
	code VARCHAR(50) NOT NULL UNIQUE,
	user_name VARCHAR(50) NOT NULL DEFAULT '',
	password VARCHAR(50) NOT NULL DEFAULT '',
	last_name VARCHAR(100) NOT NULL DEFAULT '',
	first_name VARCHAR(100) NOT NULL DEFAULT '',
	middle_name VARCHAR(100) NOT NULL DEFAULT '',
	prefix_name VARCHAR(20) NOT NULL DEFAULT '',
	suffix_name VARCHAR(20) NOT NULL DEFAULT '',
	suffix_name_other VARCHAR(50) NOT NULL DEFAULT '',
	citizenship_country_code VARCHAR(10) NOT NULL DEFAULT '',
	birth_date DATE NULL,
	birth_place_country_code VARCHAR(10) NOT NULL DEFAULT '',
	birth_place_city_code VARCHAR(10) NOT NULL DEFAULT '',
	birth_place VARCHAR(255) NOT NULL DEFAULT '',
	gender VARCHAR(10) NOT NULL DEFAULT '',
	religion_code VARCHAR(10) NOT NULL DEFAULT '',
	marital_status VARCHAR(20) NOT NULL DEFAULT '',
	is_active TINYINT(1) NOT NULL DEFAULT 1,
	-- columns of the older user profile (part 001)
	rfid VARCHAR(50) NOT NULL DEFAULT '',
	facebook_id VARCHAR(100) NOT NULL DEFAULT '',
	user_group_code VARCHAR(10) NOT NULL DEFAULT '',
	other_title VARCHAR(50) NOT NULL DEFAULT '',
	street_permanent VARCHAR(255) NOT NULL DEFAULT '',
	barangay_permanent VARCHAR(100) NOT NULL DEFAULT '',
	city_code_permanent VARCHAR(10) NOT NULL DEFAULT '',
	street_present VARCHAR(255) NOT NULL DEFAULT '',
	barangay_present VARCHAR(100) NOT NULL DEFAULT '',
	city_code_present VARCHAR(10) NOT NULL DEFAULT '',
	citizenship VARCHAR(50) NOT NULL DEFAULT '',
	passport_number VARCHAR(50) NOT NULL DEFAULT '',
	occupation VARCHAR(100) NOT NULL DEFAULT '',
	cp_number VARCHAR(20) NOT NULL DEFAULT '',
	landline_number VARCHAR(20) NOT NULL DEFAULT '',
	email_address VARCHAR(100) NOT NULL DEFAULT '',
	contact_person VARCHAR(100) NOT NULL DEFAULT '',
	contact_relation VARCHAR(50) NOT NULL DEFAULT '',
	contact_address VARCHAR(255) NOT NULL DEFAULT '',
	contact_cp_number VARCHAR(20) NOT NULL DEFAULT '',
	contact_landline_number VARCHAR(20) NOT NULL DEFAULT '',
	contact_email_address VARCHAR(100) NOT NULL DEFAULT '',
	contact_facebook_id VARCHAR(100) NOT NULL DEFAULT '',
	last_login_timestamp DATETIME NULL,
	last_login_ip_address VARCHAR(50) NOT NULL DEFAULT '',
	html_skin VARCHAR(50) NOT NULL DEFAULT '',
	avatar VARCHAR(255) NOT NULL DEFAULT '',
	is_sync_to_local TINYINT(1) NOT NULL DEFAULT 0,
	added_by VARCHAR(50) DEFAULT '', added_timestamp DATETIME NULL, updated_by VARCHAR(50) DEFAULT '', updated_timestamp DATETIME NULL
);

DROP TABLE IF EXISTS user_contact;
CREATE TABLE user_contact (
	id INT AUTO_INCREMENT PRIMARY KEY,
	user_code VARCHAR(50) NOT NULL,
	contact_name VARCHAR(100) NOT NULL DEFAULT '',
	contact_relationship VARCHAR(50) NOT NULL DEFAULT '',
	contact_type VARCHAR(20) NOT NULL DEFAULT '',
	contact VARCHAR(255) NOT NULL DEFAULT '',
	remarks VARCHAR(255) NOT NULL DEFAULT '',
	verified_timestamp DATETIME NULL,
	is_active TINYINT(1) NOT NULL DEFAULT 1,
	added_by VARCHAR(50) DEFAULT '', added_timestamp DATETIME NULL, updated_by VARCHAR(50) DEFAULT '', updated_timestamp DATETIME NULL
);

DROP TABLE IF EXISTS user_media;
CREATE TABLE user_media (
	id INT AUTO_INCREMENT PRIMARY KEY,
	user_code VARCHAR(50) NOT NULL,
	media_type VARCHAR(50) NOT NULL DEFAULT '',
	filename VARCHAR(255) NOT NULL DEFAULT '',
	added_by VARCHAR(50) DEFAULT '', added_timestamp DATETIME NULL, updated_by VARCHAR(50) DEFAULT '', updated_timestamp DATETIME NULL
);

DROP TABLE IF EXISTS media;
CREATE TABLE media (
	id INT AUTO_INCREMENT PRIMARY KEY,
	user_code VARCHAR(50) NOT NULL,
	media_type_code VARCHAR(10) NOT NULL DEFAULT '',
	filename VARCHAR(255) NOT NULL DEFAULT '',
	added_by VARCHAR(50) DEFAULT '', added_timestamp DATETIME NULL, updated_by VARCHAR(50) DEFAULT '', updated_timestamp DATETIME NULL
);

DROP TABLE IF EXISTS media_type;
CREATE TABLE media_type (
	id INT AUTO_INCREMENT PRIMARY KEY,
	code VARCHAR(10) NOT NULL,
	name VARCHAR(50) NOT NULL DEFAULT '',
	icon VARCHAR(100) NOT NULL DEFAULT ''
);

DROP TABLE IF EXISTS message_telegram;
CREATE TABLE message_telegram (
	id INT AUTO_INCREMENT PRIMARY KEY,
	owner_code VARCHAR(50) NOT NULL DEFAULT '',
	chat_id VARCHAR(50) NOT NULL DEFAULT '',
	message TEXT,
	priority INT NOT NULL DEFAULT 0,
	group_num INT NOT NULL DEFAULT 0,
	status VARCHAR(20) NOT NULL DEFAULT '',
	added_timestamp DATETIME NULL,
	updated_timestamp DATETIME NULL
);

-- DAOConnectorUtil.main reads the SMS queue of the project database; scripts/db copies this table and
-- message_telegram into the SMS queue database (sms.sql).
DROP TABLE IF EXISTS message_sms;
CREATE TABLE message_sms (
	id INT AUTO_INCREMENT PRIMARY KEY,
	owner_code VARCHAR(50) NOT NULL DEFAULT '',
	cp_number VARCHAR(20) NOT NULL DEFAULT '',
	message TEXT,
	priority INT NOT NULL DEFAULT 0,
	group_num INT NOT NULL DEFAULT 0,
	status VARCHAR(20) NOT NULL DEFAULT '',
	added_timestamp DATETIME NULL,
	updated_timestamp DATETIME NULL
);

DROP TABLE IF EXISTS telegram_settings;
CREATE TABLE telegram_settings (
	id INT AUTO_INCREMENT PRIMARY KEY,
	bot_token VARCHAR(255) NOT NULL DEFAULT '',
	bot_name VARCHAR(100) NOT NULL DEFAULT '',
	bot_url VARCHAR(255) NOT NULL DEFAULT '',
	bot_support_url VARCHAR(255) NOT NULL DEFAULT '',
	update_id INT NOT NULL DEFAULT 0
);

DROP TABLE IF EXISTS settings;
CREATE TABLE settings (
	id INT AUTO_INCREMENT PRIMARY KEY,
	code VARCHAR(50) NOT NULL DEFAULT '',
	name VARCHAR(100) NOT NULL DEFAULT '',
	logo VARCHAR(255) NOT NULL DEFAULT '',
	address VARCHAR(255) NOT NULL DEFAULT '',
	contact_number VARCHAR(50) NOT NULL DEFAULT '',
	website VARCHAR(255) NOT NULL DEFAULT '',
	default_primary_color VARCHAR(20) NOT NULL DEFAULT '',
	default_sms VARCHAR(20) NOT NULL DEFAULT '',
	default_city_code VARCHAR(10) NOT NULL DEFAULT '',
	default_religion_code VARCHAR(10) NOT NULL DEFAULT '',
	default_pict VARCHAR(255) NOT NULL DEFAULT '',
	local_static_directory VARCHAR(255) NOT NULL DEFAULT ''
);

DROP TABLE IF EXISTS face_log;
CREATE TABLE face_log (
	id INT AUTO_INCREMENT PRIMARY KEY,
	user_code VARCHAR(50) NOT NULL DEFAULT '',
	log_code VARCHAR(50) NOT NULL DEFAULT '',
	time_log DATETIME NULL,
	is_in TINYINT(1) NOT NULL DEFAULT 0,
	location VARCHAR(100) NOT NULL DEFAULT '',
	is_sent TINYINT(1) NOT NULL DEFAULT 0
);

DROP TABLE IF EXISTS face_log_settings;
CREATE TABLE face_log_settings (
	id INT AUTO_INCREMENT PRIMARY KEY,
	type VARCHAR(50) NOT NULL DEFAULT '',
	init_date DATE NULL
);

DROP TABLE IF EXISTS face_log_access;
CREATE TABLE face_log_access (
	id INT AUTO_INCREMENT PRIMARY KEY,
	user_code VARCHAR(50) NOT NULL DEFAULT '',
	access_code VARCHAR(100) NOT NULL UNIQUE,
	access_type VARCHAR(20) NOT NULL DEFAULT ''
);

DROP TABLE IF EXISTS identification;
CREATE TABLE identification (
	id INT AUTO_INCREMENT PRIMARY KEY,
	code VARCHAR(50) NOT NULL DEFAULT '',
	type VARCHAR(50) NOT NULL DEFAULT '',
	details VARCHAR(255) NOT NULL DEFAULT '',
	added_by VARCHAR(50) DEFAULT '', added_timestamp DATETIME NULL, updated_by VARCHAR(50) DEFAULT '', updated_timestamp DATETIME NULL
);

DROP TABLE IF EXISTS info_log;
CREATE TABLE info_log (
	id INT AUTO_INCREMENT PRIMARY KEY,
	type VARCHAR(10) NOT NULL DEFAULT '',
	instruction TEXT,
	image_before LONGTEXT,
	image_after LONGTEXT,
	status VARCHAR(20) NOT NULL DEFAULT '',
	added_by VARCHAR(50) DEFAULT '', added_timestamp DATETIME NULL, updated_by VARCHAR(50) DEFAULT '', updated_timestamp DATETIME NULL
);

DROP TABLE IF EXISTS religion;
CREATE TABLE religion (
	id INT AUTO_INCREMENT PRIMARY KEY,
	code VARCHAR(50) NOT NULL,
	name VARCHAR(100) NOT NULL DEFAULT '',
	added_by VARCHAR(50) DEFAULT '', added_timestamp DATETIME NULL, updated_by VARCHAR(50) DEFAULT '', updated_timestamp DATETIME NULL
);

DROP TABLE IF EXISTS city;
CREATE TABLE city (
	id INT AUTO_INCREMENT PRIMARY KEY,
	code VARCHAR(50) NOT NULL,
	name VARCHAR(100) NOT NULL DEFAULT '',
	province_code VARCHAR(10) NOT NULL DEFAULT '',
	-- columns of the older city record (part 001)
	is_city TINYINT(1) NOT NULL DEFAULT 0,
	province VARCHAR(100) NOT NULL DEFAULT '',
	district VARCHAR(50) NOT NULL DEFAULT ''
);

DROP TABLE IF EXISTS province;
CREATE TABLE province (
	id INT AUTO_INCREMENT PRIMARY KEY,
	code VARCHAR(10) NOT NULL,
	region_code VARCHAR(10) NOT NULL DEFAULT '',
	name VARCHAR(100) NOT NULL DEFAULT ''
);

DROP TABLE IF EXISTS region;
CREATE TABLE region (
	id INT AUTO_INCREMENT PRIMARY KEY,
	code VARCHAR(10) NOT NULL,
	name VARCHAR(100) NOT NULL DEFAULT '',
	description VARCHAR(255) NOT NULL DEFAULT ''
);

DROP TABLE IF EXISTS barangay;
CREATE TABLE barangay (
	id INT AUTO_INCREMENT PRIMARY KEY,
	code VARCHAR(20) NOT NULL,
	city_code VARCHAR(10) NOT NULL DEFAULT '',
	name VARCHAR(100) NOT NULL DEFAULT ''
);

DROP TABLE IF EXISTS country;
CREATE TABLE country (
	id INT AUTO_INCREMENT PRIMARY KEY,
	code VARCHAR(10) NOT NULL,
	name VARCHAR(100) NOT NULL DEFAULT '',
	citizenship VARCHAR(100) NOT NULL DEFAULT '',
	iso_alpha2_code CHAR(2) NOT NULL DEFAULT '',
	iso_alpha3_code CHAR(3) NOT NULL DEFAULT '',
	iso_numeric_code VARCHAR(3) NOT NULL DEFAULT ''
);

DROP TABLE IF EXISTS address_type;
CREATE TABLE address_type (
	id INT AUTO_INCREMENT PRIMARY KEY,
	code VARCHAR(10) NOT NULL,
	name VARCHAR(50) NOT NULL DEFAULT ''
);

DROP TABLE IF EXISTS contact_relationship;
CREATE TABLE contact_relationship (
	id INT AUTO_INCREMENT PRIMARY KEY,
	name VARCHAR(50) NOT NULL DEFAULT ''
);

DROP TABLE IF EXISTS mobile_provider;
CREATE TABLE mobile_provider (
	id INT AUTO_INCREMENT PRIMARY KEY,
	prefix VARCHAR(10) NOT NULL,
	network VARCHAR(50) NOT NULL DEFAULT ''
);

DROP TABLE IF EXISTS shs_track;
CREATE TABLE shs_track (
	id INT AUTO_INCREMENT PRIMARY KEY,
	code VARCHAR(10) NOT NULL,
	name VARCHAR(100) NOT NULL DEFAULT ''
);

DROP TABLE IF EXISTS shs_strand;
CREATE TABLE shs_strand (
	id INT AUTO_INCREMENT PRIMARY KEY,
	code VARCHAR(10) NOT NULL,
	shs_track_code VARCHAR(10) NOT NULL DEFAULT '',
	label VARCHAR(50) NOT NULL DEFAULT '',
	description VARCHAR(255) NOT NULL DEFAULT ''
);

DROP TABLE IF EXISTS slide;
CREATE TABLE slide (
	id INT AUTO_INCREMENT PRIMARY KEY,
	code VARCHAR(10) NOT NULL,
	action VARCHAR(100) NOT NULL DEFAULT '',
	label VARCHAR(50) NOT NULL DEFAULT '',
	title VARCHAR(100) NOT NULL DEFAULT '',
	content TEXT
);

DROP TABLE IF EXISTS state;
CREATE TABLE state (
	id INT AUTO_INCREMENT PRIMARY KEY,
	code VARCHAR(10) NOT NULL,
	name VARCHAR(100) NOT NULL DEFAULT ''
);

-- tables of part 001
DROP TABLE IF EXISTS note;
CREATE TABLE note (
	id INT AUTO_INCREMENT PRIMARY KEY,
	code VARCHAR(50) NOT NULL,
	date DATE NULL,
	notes TEXT,
	viewer VARCHAR(20) NOT NULL DEFAULT '',
	owner_user_group_code VARCHAR(10) NOT NULL DEFAULT '',
	added_by VARCHAR(50) DEFAULT '', added_timestamp DATETIME NULL, updated_by VARCHAR(50) DEFAULT '', updated_timestamp DATETIME NULL
);

DROP TABLE IF EXISTS update_key;
CREATE TABLE update_key (
	id INT AUTO_INCREMENT PRIMARY KEY,
	user_code VARCHAR(50) NOT NULL,
	cp_number VARCHAR(50) NOT NULL DEFAULT ''
);

DROP TABLE IF EXISTS user_group;
CREATE TABLE user_group (
	id INT AUTO_INCREMENT PRIMARY KEY,
	code VARCHAR(10) NOT NULL,
	name VARCHAR(50) NOT NULL DEFAULT ''
);

DROP TABLE IF EXISTS user_subgroup;
CREATE TABLE user_subgroup (
	id INT AUTO_INCREMENT PRIMARY KEY,
	code VARCHAR(10) NOT NULL,
	user_group_code VARCHAR(10) NOT NULL DEFAULT '',
	parent_subgroup_code VARCHAR(10) NOT NULL DEFAULT '',
	name VARCHAR(50) NOT NULL DEFAULT ''
);

DROP TABLE IF EXISTS user_group_link;
CREATE TABLE user_group_link (
	id INT AUTO_INCREMENT PRIMARY KEY,
	user_group_code VARCHAR(10) NOT NULL,
	link_code VARCHAR(50) NOT NULL
);

DROP TABLE IF EXISTS user_link;
CREATE TABLE user_link (
	id INT AUTO_INCREMENT PRIMARY KEY,
	user_code VARCHAR(50) NOT NULL,
	link_code VARCHAR(50) NOT NULL,
	is_tile_main_menu TINYINT(1) NOT NULL DEFAULT 0
);

SET FOREIGN_KEY_CHECKS=1;
