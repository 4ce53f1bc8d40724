-- Users beyond those of seed.sql, with contacts and media (drabezo database). Loaded by scripts/db
-- after seed.sql. "000000142225" is the user code UserDAO's main looks up.

INSERT INTO user (code, user_name, password, last_name, first_name, middle_name, gender, birth_date, religion_code,
	citizenship_country_code, is_active, user_group_code, rfid, cp_number, contact_cp_number, city_code_present, added_by) VALUES
('000000142225', 'asantos', 'ana12345', 'Santos', 'Ana', 'Cruz', 'F', '2007-05-14', '00001',
	'PHL', 1, '2', '0004512345', '09171234567', '09181234567', '000775', 'SYSTEM');

INSERT INTO user_contact (user_code, contact_name, contact_relationship, contact_type, contact, remarks, is_active, added_by) VALUES
('000000142225', 'Ana Santos', 'SELF', 'EMAIL', 'ana.santos@example.com', '', 1, 'SYSTEM'),
('000000142225', 'Ana Santos', 'SELF', 'TELEGRAM', '700100200', '', 1, 'SYSTEM'),
('000000000002', 'Juan Dela Cruz', 'SELF', 'FACEBOOK', 'https://www.facebook.com/juan.delacruz', '', 1, 'SYSTEM');

INSERT INTO media (user_code, media_type_code, filename, added_by) VALUES
('000000142225', '01', 'user/000000142225_id.png', 'SYSTEM'), ('000000142225', '02', 'user/000000142225_sign.png', 'SYSTEM');
INSERT INTO user_media (user_code, media_type, filename, added_by) VALUES
('000000142225', 'ID PICTURE', 'user/000000142225_id.png', 'SYSTEM'), ('000000000002', 'SIGNATURE', 'user/000000000002_sign.png', 'SYSTEM');
