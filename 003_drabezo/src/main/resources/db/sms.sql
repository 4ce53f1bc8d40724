-- SMS queue database (DBSettingsDTO SERVER_SMS): table of MessageSMSDAO and util.test.sms.SMSDAO.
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
